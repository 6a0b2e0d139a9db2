/*
 * Environment switch screen. It shows whether Api.IS_OFFICIAL is set and animates a wave
 * background. Tapping the official or test button stores the choice under "is_official", logs the
 * user out, and ends the process two seconds later.
 */
package com.fenmetra.douzhuan.page.main.mine.shake;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.network.Api;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.fenmetra.douzhuan.widget.ShadowTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;
import com.yzk.lightweightmvc.base.SuperApp;

public class ShakeView extends BaseView<ShakeActivity> {


    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.cur_api)
    ShadowTextView curApi;
    @BindView(R.id.bg_wv)
    WaveView bgWv;

    private WaveHelper mWaveHelper;

    @Override
    public int setContentLayout() {
        return R.layout.activity_shake;
    }

    @Override
    public void onCreated() {
        super.onCreated();

        topBar.setTitle("环境切换");
        topBar.addLeftBackImageButton().setOnClickListener(v -> mController.finish());
        topBar.setBottomDividerAlpha(0);
        mWaveHelper = new WaveHelper(bgWv);
        mWaveHelper.start();
        curApi.setText(String.format("当前环境:%s", Api.IS_OFFICIAL ? "正式环境" : "测试环境"));
    }

    private void loginOut() {
        UserUtils.loginOut();
        // After 2000 ms every activity tracked by SuperApp is finished, and then System.exit ends
        // the process, so the app has to be started again for anything further.
        new Handler().postDelayed(() -> {
            for (Activity activity : SuperApp.getActivities()) {
                activity.finish();
            }
            System.exit(0);

        }, 2000);
    }

    @OnClick({R.id.tv_official, R.id.tv_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_official:
                SPUtils.putBooleanValue("is_official", true);
                loginOut();
                break;
            case R.id.tv_test:
                SPUtils.putBooleanValue("is_official", false);
                loginOut();
                break;
        }
    }
}
