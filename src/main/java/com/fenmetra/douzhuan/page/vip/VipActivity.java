package com.fenmetra.douzhuan.page.vip;

import android.app.Activity;
import android.content.Intent;

import com.yzk.lightweightmvc.base.BaseController;
import com.yzk.lightweightmvc.base.SuperApp;

import java.util.List;

/**
 * 会员中心页：承载 VipFragment（H5 会员中心）
 */
public class VipActivity extends BaseController<VipActivityView> {

    /**
     * 从当前最上层页面打开会员中心
     */
    public static void jumpTo2Me() {
        List<Activity> activities = SuperApp.getActivities();
        Activity activity = activities.get(activities.size() - 1);
        activity.startActivity(new Intent(activity, VipActivity.class));
    }

    @Override
    protected void initData() {
        view.showFragment(new VipFragment());
    }
}
