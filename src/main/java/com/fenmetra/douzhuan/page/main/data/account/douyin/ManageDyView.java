/*
 * Builds the account screen: a title chosen by the controller's type, a top-bar add button, a
 * sectioned account list with an empty message that has an inline icon, and an authorization
 * popup. Account groups arrive from the controller through setAccountData, which flattens them
 * into headers and rows and keeps a copy for the VIP check. The add button either blocks non-VIP
 * users who already have their own bindings or starts authorization; for types 1 and 2, showPoPub
 * reads the controller's settingBean to choose the popup, the app flow or the web flow. Tapping a
 * row stores the bean in the controller and forwards it through setListener.
 */
package com.fenmetra.douzhuan.page.main.data.account.douyin;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.douyinapi.DouYinEntryActivity;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.entity.DouYinScreenMultiBean;
import com.fenmetra.douzhuan.entity.SelectAccountBean;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.page.authdy.DyAuthActivity;
import com.fenmetra.douzhuan.page.main.data.account.AccountManagerActivity;
import com.fenmetra.douzhuan.page.vip.VipActivity;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseFragmentView;
import com.yzk.lightweightmvc.utils.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class ManageDyView extends BaseFragmentView<ManageDyFragment> {
    @BindView(R.id.dy_bar)
    QMUITopBarLayout appBar;

    @BindView(R.id.rv_data)
    RecyclerView rvData;


    @BindView(R.id.tv_request_video_tips)
    TextView tv_request_video_tips;

    private ManageDyMultiAdapter manageDyMultiAdapter;

    /**
     * Flat list of headers and rows that the adapter is built over; setAccountData rewrites it in
     * place, so the adapter keeps the same list.
     */
    private List<DouYinScreenMultiBean> douYinScreenMultiBeans = new ArrayList<>();
    /**
     * Raw groups from the last setAccountData; the add button reads group 0 to decide whether a
     * non-VIP user may add another account.
     */
    private List<List<DouYinScreenBean>> accountList = new ArrayList<>();

    @Override
    protected View setContentLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_manage_dy_account, container, false);
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.setStatusBarLightMode(mController.getActivity());
        Timber.e(mController.getType()+"");
        // Types 1 and 2 get their own titles; every other type, including the default 0, gets the
        // store title.
        if (mController.getType() == 1) {
            appBar.setTitle("抖音账号列表");
        } else if (mController.getType() == 2){
            appBar.setTitle("帐号选择");
        } else {
            appBar.setTitle("淘宝账号列表");
        }
        QMUIAlphaImageButton popImageBtn = appBar.addRightImageButton(R.mipmap.add_attention, R.id.popLayoutId);
        popImageBtn.setOnClickListener(v -> {
            if (mController.getType() == 1 || mController.getType() == 2) {
                UserBean userBean = UserUtils.getUserBean();
                if (userBean == null) return;
                // A non-VIP user (level below 1) is blocked only when group 0 already has an
                // account: level 0 with one own binding shows the dialog, while level 0 with an
                // empty group 0 goes on to authorize.
                if (userBean.getUser().getVipLevel() < 1 && accountList != null && accountList.size() > 0 && accountList.get(0) != null && accountList.get(0).size() > 0) {
                    AlertDialogUtils.showDialogCommon(mController.getActivity(), true, "权限不足",
                            mController.getResources().getString(R.string.permission_denied), "前往VIP", "取消", (dialog, which) -> {
                                dialog.dismiss();
                                VipActivity.jumpTo2Me();
                            }, (dialog, which) -> {
                                dialog.dismiss();
                            });
                } else {
                    showPoPub(popImageBtn);
                }
            } else {
                UserBean userBean = UserUtils.getUserBean();
                if (userBean == null) return;
                // The same rule applies to the other types, with the store-specific message and
                // the web authorization page in place of the popup.
                if (userBean.getUser().getVipLevel() < 1 && accountList != null && accountList.size() > 0 && accountList.get(0) != null && accountList.get(0).size() > 0) {
                    AlertDialogUtils.showDialogCommon(mController.getActivity(), true, "权限不足",
                            mController.getResources().getString(R.string.tao_bao_permission_denied), "前往VIP", "取消", (dialog, which) -> {
                                dialog.dismiss();
                                VipActivity.jumpTo2Me();
                            }, (dialog, which) -> {
                                dialog.dismiss();
                            });
                } else {
                    WebViewActivity.taoBaoAuthorization(UserUtils.getUserBean().getUser().getUserId());
                }
            }
        });
        // The popup and its two text views must exist before the add button can reach showPoPub.
        initPopWindow();
        manageDyMultiAdapter = new ManageDyMultiAdapter(douYinScreenMultiBeans, mController.getType());
        rvData.setLayoutManager(new LinearLayoutManager(mController.getActivity()));
        rvData.setHasFixedSize(true);

        // The adapter shows this view while its list is empty.
        View emptyView = mController.getLayoutInflater().inflate(R.layout.empty_view_no_commoditity, null);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        iv_empty.setImageResource(R.mipmap.empty_douyin_bind_list);

        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        String authorizationText = mController.getType() == 1 ? "抖音" : "淘宝";
        // Both labels are two characters long, so the offsets below fit either one: 5 + 2 + 2 + 1
        // newline + 5 = 15 characters come before the spaces at indices 15 and 16.
        SpannableString authorizationSpanStr = new SpannableString("您暂未授权" + authorizationText + "账号\n点击右上角  进行授权");
        // the "add" icon replaces the second space after "点击右上角"
        ImageSpan authorizationImageSpan = new ImageSpan(mController.getActivity(), R.mipmap.add_attention, DynamicDrawableSpan.ALIGN_BOTTOM);
        authorizationSpanStr.setSpan(authorizationImageSpan, 16, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_empty.setText(authorizationSpanStr);
        manageDyMultiAdapter.setEmptyView(emptyView);

        // Positions are flat-list positions, so header rows are skipped, and the position handed
        // on includes any header offset.
        manageDyMultiAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (douYinScreenMultiBeans.get(position).isHeader) {
                return;
            }
            DouYinScreenBean bean = douYinScreenMultiBeans.get(position).getDouYinScreenBean();
            mController.selectAccountBean = bean;
            mController.setListener(bean, position);
        });

        rvData.setAdapter(manageDyMultiAdapter);
    }

    /**
     * Expects at least two groups: index 0 holds own bindings and index 1 leader authorizations,
     * and an empty group adds neither a header nor rows. For example, groups [[a, b], []] become
     * [header, a, b], and a tap on a reaches the listener as position 1.
     */
    public void setAccountData(List<List<DouYinScreenBean>> accountData) {
        if (accountData == null) {
            return;
        }
        douYinScreenMultiBeans.clear();

        if (accountData.get(0).size() != 0) {
            douYinScreenMultiBeans.add(new DouYinScreenMultiBean(true, "我的绑定"));
            for (DouYinScreenBean bean : accountData.get(0)) {
                douYinScreenMultiBeans.add(new DouYinScreenMultiBean(bean));
            }
        }

        if (accountData.get(1).size() != 0) {
            douYinScreenMultiBeans.add(new DouYinScreenMultiBean(true, "团长授权"));
            for (DouYinScreenBean bean : accountData.get(1)) {
                douYinScreenMultiBeans.add(new DouYinScreenMultiBean(bean));
            }
        }
        accountList.clear();
        accountList.addAll(accountData);
        // When the host was opened with "requestVideo", no prior selection is marked.
        if (!mController.isFromCommodity()) {
            manageDyMultiAdapter.setSelectAccount(mController.selectAccountBean);
        }
        // replaceData receives the list the adapter already holds, so it only triggers a full
        // redraw.
        manageDyMultiAdapter.replaceData(douYinScreenMultiBeans);
    }

    public void showRequestVideoTips() {
        tv_request_video_tips.setVisibility(View.VISIBLE);
    }

    private TextView authorizationApp;
    private TextView authorizationQr;

    /**
     * Checks run in order: missing settings show an error, getDouyinAuth "0" opens DyAuthActivity,
     * and when neither getDouyinAuthApp nor getDouyinAuthScan equals "1" an unavailable message
     * appears. With both flags at "1" the popup opens; with only the app flag the app flow starts,
     * and with only the scan flag the web flow starts.
     */
    private void showPoPub(QMUIAlphaImageButton popLayoutId) {
        if (mController.settingBean == null) {
            showErrorMessage(mController.getString(R.string.setting_missing));
            return;
        }

        if (mController.settingBean.getDouyinAuth().equals("0")) {
            mController.startActivity(new Intent(mController.getContext(), DyAuthActivity.class));
            return;
        }

        if (!TextUtils.equals(mController.settingBean.getDouyinAuthApp(), "1") && !TextUtils.equals(mController.settingBean.getDouyinAuthScan(), "1")) {
            showMessage("此功能暂时不可用~");
            return;
        }

        if (TextUtils.equals(mController.settingBean.getDouyinAuthApp(), "1")) {
            authorizationApp.setVisibility(View.VISIBLE);
            if (TextUtils.equals(mController.settingBean.getDouyinAuthScan(), "1")) {
                authorizationQr.setVisibility(View.VISIBLE);
                // Places the 137dp popup near the right edge under the top bar: on a 360dp-wide
                // screen x is 360 - 155 = 205dp, converted to pixels, and y is the bar height plus
                // 18dp.
                int x = QMUIDisplayHelper.getScreenWidth(mController.getContext()) - QMUIDisplayHelper.dpToPx(155);
                int y = appBar.getHeight() + QMUIDisplayHelper.dpToPx(18);
                // The window dims to 0.3 alpha while the popup shows, and the dismiss listener
                // restores it.
                bgAlpha(0.3f);
                authorizationPopupWindow.showAtLocation(popLayoutId, Gravity.START | Gravity.TOP, x, y);
            } else {
                authorizationQr.setVisibility(View.GONE);
                app();
            }
        } else {
            authorizationApp.setVisibility(View.GONE);
            web();
        }
    }

    private PopupWindow authorizationPopupWindow;

    private void initPopWindow() {
        View inflate = LayoutInflater.from(mController.getContext()).inflate(R.layout.pop_dou_yin, null);
        authorizationQr = inflate.findViewById(R.id.tv_qr_code);
        authorizationApp = inflate.findViewById(R.id.tv_app_code);
        authorizationQr.setOnClickListener(v -> {
            authorizationPopupWindow.dismiss();
            web();
        });
        authorizationApp.setOnClickListener(v -> {
            authorizationPopupWindow.dismiss();
            app();
        });
        authorizationPopupWindow = new PopupWindow(inflate, QMUIDisplayHelper.dpToPx(137), ViewGroup.LayoutParams.WRAP_CONTENT);
        authorizationPopupWindow.setOutsideTouchable(true);
        // However the popup closes, this listener runs and restores full window alpha.
        authorizationPopupWindow.setOnDismissListener(() -> {
            bgAlpha(1.0f);
        });
    }


    /**
     * Changes the alpha of the whole activity window; FLAG_DIM_BEHIND is added on every call,
     * including the restore to 1.0.
     */
    private void bgAlpha(float alpha) {
        Window window = mController.getActivity().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(layoutParams);
    }

    private void web() {
        WebViewActivity.DouyinAuthorization();
    }

    /**
     * Starts the SDK authorization with the host activity cast to AccountManagerActivity, so this
     * view must be hosted there. A successful response's authCode goes to Model.douyinSdk; once
     * that succeeds, the user is reloaded and an "event_update_authorize" event is posted. Error
     * codes -2 and -1 show cancel and unknown-error messages, and other codes show nothing.
     */
    private void app() {
        DouYinEntryActivity.authorize((AccountManagerActivity) mController.getActivity(), new DouYinEntryActivity.FixDouYinCallback() {
            @Override
            public void callback(BaseResp baseResp) {
                // type 2 is the authorization response
                if (baseResp.getType() == 2) {
                    Authorization.Response response = (Authorization.Response) baseResp;
                    if (baseResp.isSuccess()) {
                        showToastShort("授权成功~");
                        Timber.e("response.authCode = %s", response.authCode);
                        Model.douyinSdk(response.authCode).compose(mController.bindToLifecycle())
                                .subscribe(new ApiCallback<Boolean>() {
                                    @Override
                                    public void onResult(Boolean aBoolean) {
                                        UserUtils.doGetUser().subscribe();
                                        EventBus.getDefault().post(new SelectAccountBean(), "event_update_authorize");
                                    }
                                });
                    } else {
                        switch (baseResp.errorCode) {
                            case -2:
                                showErrorMessage("取消授权~");
                                break;
                            case -1:
                                showErrorMessage("未知错误~");
                                break;
                        }
                    }
                }
            }
        });
    }
}
