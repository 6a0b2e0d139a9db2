/*
 * Settings screen controller that holds the panel index chosen in its view and, on close, writes
 * it to the "mainPanel" preference only when it differs from the stored value, then tells the user
 * it applies on next launch.
 */
package com.fenmetra.douzhuan.page.main.mine.setting;

import com.fenmetra.douzhuan.utils.SPUtils;
import com.yzk.lightweightmvc.base.BaseController;
import com.yzk.lightweightmvc.utils.MessageUtils;

import timber.log.Timber;

public class SettingActivity extends BaseController<SettingView> {


    /**
     * Stays 0 until SettingView.onCreated sets the stored index, then follows each switch change.
     */
    private int changePanel;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        int curPanel = SPUtils.getIntValue("mainPanel", 0);
        Timber.e(curPanel + " " + changePanel);
        if (curPanel == changePanel) {
            return;
        }
        SPUtils.putIntValue("mainPanel", changePanel);
        MessageUtils.showMessage("设置已保存,将会在下次启动App时生效~");
    }

    @Override
    protected void initData() {

    }

    public void setChangePanel(int changePanel) {
        this.changePanel = changePanel;
    }
}
