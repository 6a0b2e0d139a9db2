package com.fenmetra.douzhuan.page.main;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.yzk.lightweightmvc.base.BaseView;

public class MainView extends BaseView<MainActivity> {

    @BindView(R.id.ll_main_tabs)
    LinearLayout llMainTabs;

    @Override
    public int setContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isConfigToolbar() {
        return false;
    }

    public void addTab(int index, String title, boolean visible) {
        TextView tab = new TextView(mController);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(14);
        tab.setVisibility(visible ? View.VISIBLE : View.GONE);
        tab.setOnClickListener(v -> mController.switchTab(index));
        llMainTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    public void selectTab(int index) {
        for (int i = 0; i < llMainTabs.getChildCount(); i++) {
            ((TextView) llMainTabs.getChildAt(i)).setTextColor(ContextCompat.getColor(mController,
                    i == index ? R.color.color_f7474a : R.color.color_999999));
        }
    }
}
