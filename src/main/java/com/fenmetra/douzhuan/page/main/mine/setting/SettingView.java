/*
 * Finds the settings switches by walking the layout, keeps at most one of them checked, and
 * reports the checked switch's position to SettingActivity as the panel to save. Switches are
 * collected in layout order, so a switch's list index is the panel number stored under
 * "mainPanel".
 */
package com.fenmetra.douzhuan.page.main.mine.setting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;

public class SettingView extends BaseView<SettingActivity> implements CompoundButton.OnCheckedChangeListener {

    ArrayList<SwitchCompat> switchCompats = new ArrayList<>();
    @BindView(R.id.qtb_setting)
    QMUITopBarLayout appBar;

    @Override
    public void onCreated() {
        super.onCreated();

        appBar.setTitle("设置");

        FrameLayout contentView = (FrameLayout) mController.findViewById(android.R.id.content);
        // Requires the inflated layout's root to be a RelativeLayout whose direct children are the
        // setting rows.
        RelativeLayout viewGroup = (RelativeLayout) contentView.getChildAt(0);

        for (int i = 0, childCount = viewGroup.getChildCount(); i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof LinearLayout) {
                LinearLayout parentLayout = (LinearLayout) childAt;
                // Only a LinearLayout row whose second child is a SwitchCompat is collected, in
                // child order.
                if (parentLayout.getChildCount() >= 2) {
                    View view = parentLayout.getChildAt(1);
                    if (view instanceof SwitchCompat) {
                        switchCompats.add(((SwitchCompat) view));
                        ((SwitchCompat) view).setOnCheckedChangeListener(this);
                        ((SwitchCompat) view).setChecked(false);
                    }
                }
            }
        }
        // A negative stored value falls back to the first switch.
        int startIndex = SPUtils.getIntValue("mainPanel", 0);
        if (startIndex < 0) {
            startIndex = 0;
        }
        switchCompats.get(startIndex).setChecked(true);
        mController.setChangePanel(startIndex);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the others re-enters this listener with isChecked false for each one, and
        // those calls go straight to the scan below.
        if (isChecked) {
            for (SwitchCompat checkTemp : switchCompats) {
                if (checkTemp == buttonView) {
                    continue;
                }
                checkTemp.setChecked(false);

            }
        }
        // The first checked switch's index becomes the panel. If none is checked, for example
        // after the user turns off the only checked switch, panel 0 is chosen.
        for (int i = 0; i < switchCompats.size(); i++) {
            if (switchCompats.get(i).isChecked()) {
                mController.setChangePanel(i);
                return;
            }
        }
        mController.setChangePanel(0);
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_setting;
    }
}
