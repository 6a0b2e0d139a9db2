/*
 * View for the about screen. It binds the layout's widgets by id and routes the agreement, privacy
 * and log-off rows to their handlers. It also gives the controller showUpdateView and
 * hideUpdateView to toggle the update label and dot together. The log-off row runs a chain of
 * three dialogs, each opened from the previous one's confirm callback, ending in
 * UserUtils.loginOut.
 */
package com.fenmetra.douzhuan.page.main.mine.about;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

public class AboutUsView extends BaseView<AboutUsActivity> {
    @BindView(R.id.qtb_about)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_app_version)
    TextView appVersion;
    @BindView(R.id.tv_could_update)
    TextView tv_could_update;
    @BindView(R.id.point)
    View point;
    @BindView(R.id.rl_update)
    View rl_update;

    // 用户协议、隐私政策、注销账号
    @OnClick({R.id.tv_agreement, R.id.tv_privacy,R.id.rl_logoff})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                WebViewActivity.fnTurnUserAgreement(mController);
                break;
            case R.id.tv_privacy:
                WebViewActivity.fnTurnPrivacy(mController);
                break;
            case R.id.rl_logoff:

                // The first dialog warns that log-off is irreversible, and its cancel callback is
                // empty. Confirming opens the phone number prompt, whose confirm shows a toast and
                // a final notice. Only that notice's confirm logs the user out.
                AlertDialogUtils.showDialogCommon("温馨提示", "注销账号后，会解除该账号的相关绑定，并且该账号的所有信息均将清除且无法恢复，请谨慎操作", "取消", "确认", (dialog, which) -> {

                }, (dialog, which) -> {
                    AlertDialogUtils.showDialogEdit(mController, "输入手机号", "取消", "确认", (dialog1, which1) -> {

                    }, (dialog1, which1) -> {
                        Toast.makeText(mController, "您的账号将在3个工作日后注销成功。", Toast.LENGTH_LONG).show();
                        AlertDialogUtils.showDialogCommon("注销通知",
                                "你的账号将在3个工作日后注销成功。\n注销后你的手机号，三方授权等信息将被解除。期间如需恢复账号，可重新登录，按照指引操作", "取消", "确认", (dialog11, which11) -> {



                                }, (dialog11, which11) -> {
                                    UserUtils.loginOut();

                                });
                    });
                });
                break;
        }

    }

    private AlertDialog tipDialog;


    @Override
    public int setContentLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        topBar.setTitle("关于我们");

        // The version label is fixed text, so it has to be edited by hand to match a new release.
        appVersion.setText("2.3.0版本");

        // The update row is not in the @OnClick list, so it gets its own listener. doUpdate then
        // decides whether anything happens.
        rl_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mController.doUpdate();
            }
        });

    }

    public void hideUpdateView() {
        tv_could_update.setVisibility(View.GONE);
        point.setVisibility(View.GONE);
    }

    public void showUpdateView(){
        tv_could_update.setVisibility(View.VISIBLE);
        point.setVisibility(View.VISIBLE);
    }


}
