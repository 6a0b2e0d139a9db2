/*
 * Builds a screen with a titled top bar and two image buttons, one of which is shown only when the
 * cached settings allow it. Clicks go through onClickEvent to static WebViewActivity launchers,
 * and the layout comes from setContentLayout.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.makemoney;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

public class MakeMoneyView extends BaseView<MakeMoneyActivity> {

    @BindView(R.id.make_money_qtb)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.make_money_iv_invite)
    ImageView ivInvite;


    @Override
    public void onCreated() {
        super.onCreated();
        mTopBar.setTitle("去赚钱");

        // Settings are read from the in-memory cache under the "settings" key; if nothing is
        // cached, the invite image keeps the visibility set in the layout.
        SettingBean settingBean = MemoryCacheDou.getObject("settings", SettingBean.class);
        if (settingBean != null && settingBean.getReturnStatus().equals("1")) {
            ivInvite.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.make_money_iv_earn, R.id.make_money_iv_invite})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.make_money_iv_earn:
                WebViewActivity.tiktokReward();
                break;
            case R.id.make_money_iv_invite:
                WebViewActivity.friendShare();
                break;
        }

    }


    @Override
    public int setContentLayout() {
        return R.layout.activity_make_money;
    }
}
