package com.fenmetra.douzhuan.page.vip;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.yzk.lightweightmvc.base.BaseView;

public class VipActivityView extends BaseView<VipActivity> {

    @BindView(R.id.fl_vip_container)
    FrameLayout flVipContainer;

    @Override
    public int setContentLayout() {
        return R.layout.activity_vip;
    }

    /**
     * 会员中心页面自带标题栏（H5），不配置原生标题栏
     */
    @Override
    public boolean isConfigToolbar() {
        return false;
    }

    public void showFragment(Fragment fragment) {
        mController.getSupportFragmentManager().beginTransaction()
                .add(flVipContainer.getId(), fragment)
                .commitAllowingStateLoss();
    }
}
