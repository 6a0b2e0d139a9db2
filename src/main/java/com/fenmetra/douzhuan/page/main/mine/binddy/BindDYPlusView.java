/*
 * Builds this screen's top bar with a back button and a right-hand confirm button, and lets the
 * activity toggle that button. The button starts unclickable and unselected. setStatus is reached
 * from the fragment's row selection and enables the button, and a click then asks the activity to
 * send the bind request.
 */
package com.fenmetra.douzhuan.page.main.mine.binddy;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

public class BindDYPlusView extends BaseView<BindDYPlusActivity> {

    @BindView(R.id.bind_top_bar)
    QMUITopBarLayout top_Bar;

    private Button rightButton;

    @Override
    public boolean isConfigToolbar() {
        return false;
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_bind_dy_plus;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        QMUIStatusBarHelper.setStatusBarDarkMode(mController);
        top_Bar.setTitle("绑定详情").setTextColor(mController.getResources().getColor(R.color.color_white));
        rightButton = top_Bar.addRightTextButton("确定", R.id.tv_dy_id);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rightButton.getLayoutParams();
        // Margins are given in dp and converted to pixels: 14 top, 10 right, 17 bottom, and no
        // left margin.
        params.setMargins(0, QMUIDisplayHelper.dp2px(mController.getApplicationContext(), 14), QMUIDisplayHelper.dp2px(mController.getApplicationContext(), 10), QMUIDisplayHelper.dp2px(mController.getApplicationContext(), 17));
        rightButton.setLayoutParams(params);
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setTextColor(mController.getResources().getColor(R.color.color_ff4d4d));
        rightButton.setTextSize(13);
        // The selector drawable changes appearance with the selected state, which setStatus drives
        // together with clickability.
        rightButton.setBackground(mController.getResources().getDrawable(R.drawable.selector_ffffff_fa9192));
        rightButton.setSelected(false);
        rightButton.setOnClickListener(v -> mController.setTbLeagueFragmentData());
        // setOnClickListener makes a view clickable, so this call must come after it to keep the
        // button inert until a row is picked.
        rightButton.setClickable(false);
        rightButton.setSelected(false);
        top_Bar.setBottomDividerAlpha(0);
        top_Bar.setFitsSystemWindows(true);
        QMUIAlphaImageButton back = top_Bar.addLeftBackImageButton();
        back.setImageResource(R.mipmap.back_white);
        back.setOnClickListener(v -> mController.finish());
        top_Bar.setBackgroundColor(mController.getResources().getColor(R.color.color_f85154));
    }

    /**
     * True makes the confirm button clickable and selected; false returns it to its inert,
     * unselected state.
     */
    public void setStatus(boolean status) {
        rightButton.setClickable(status);
        rightButton.setSelected(status);
    }
}
