/*
 * Builds the script screen: a tab strip bound to a ViewPager with one ScriptListFragment per tag,
 * plus a drop-down popup that shows the same tags as tappable chips. Tags arrive through
 * loadTabTag, which fills the shared tags list that both adapters read for counts and titles, then
 * notifies them and adds the chips. Selection is kept in step both ways: tapping a chip moves the
 * pager, and each page change recolours the chips so that the chip at the selected index is
 * highlighted. onCreated has to run before loadTabTag, because it creates the adapters and the
 * popup layout that loadTabTag uses.
 */
package com.fenmetra.douzhuan.page.main.homepage.script;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.main.mine.team.manage.MyLinePagerIndicator;
import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the click listener for every popup chip, since createTagView registers it, and as the
 * dismiss listener of the popup.
 */
public class ScriptView extends BaseView<ScriptActivity> implements View.OnClickListener, PopupWindow.OnDismissListener {
    @BindView(R.id.tl_data_label)
    MagicIndicator tabLabel;
    @BindView(R.id.vp_data)
    ViewPager vpData;
    @BindView(R.id.menu)
    FrameLayout menu;

    @Override
    public int setContentLayout() {
        return R.layout.activity_script_layout;
    }
    @BindView(R.id.tl_data_label_group)
    View tl_data_label_group;

    /**
     * Each map is read by its "tagName" key. This one list object is shared by both adapters and
     * the popup, and loadTabTag refills it in place so the adapters see the new entries.
     */
    ArrayList<Map<String, String>> tags = new ArrayList<>();
    /**
     * The chips are added in the order of tags, so chip i stands for page i; onClick and
     * onPageSelected rely on that index match.
     */
    FlexboxLayout popBox;
    private View popLayout;
    /**
     * Stays null until the menu is first tapped, because showPopWindow creates it lazily.
     */
    private PopupWindow popupWindow;

    @Override
    public void onCreated() {
        // initTags needs the bound tabLabel and vpData, and it must finish before loadTabTag can
        // notify its adapters.
        initTags();
        popLayout = View.inflate(getContext(), R.layout.script_pop_up_window, null);
        popBox = popLayout.findViewById(R.id.box);
        View close = popLayout.findViewById(R.id.close);
        // The close button and the background both dismiss the popup. The null check covers taps
        // that arrive before showPopWindow has created it.
        close.setOnClickListener(v -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        View bg = popLayout.findViewById(R.id.bg);
        bg.setOnClickListener(v -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });

        menu.setOnClickListener(v -> {
            showPopWindow();
        });
        // Back finishes the hosting activity, and search opens SearchScriptActivity on top of this
        // screen.
        back.setOnClickListener(v -> mController.finish());
        search.setOnClickListener(v -> mController.startActivity(new Intent(mController, SearchScriptActivity.class)));
    }

    /**
     * Adds one chip per map, in list order, reading the label from "tagName".
     */
    private void setPopData(List<Map<String, String>> tags) {
        for (int i = 0; i < tags.size(); i++) {
            Map<String, String> map = tags.get(i);
            String tagName = map.get("tagName");
            final TextView scriptTag = createTagView(tagName);
            popBox.addView(scriptTag);
        }
        //默认选中第一个
        if (popBox.getChildCount() > 0) {
            TextView view = (TextView) popBox.getChildAt(0);
            view.setTextColor(Color.parseColor("#FD6A68"));
            view.setSelected(true);
        }
    }


    public Activity getActivity() {
        return mController;
    }

    /**
     * Returns the controller activity, which is used both for inflating views and for the dp
     * conversions below.
     */
    public Context getContext() {
        return getActivity();
    }

    /**
     * Builds one chip: wrap-content flex params, a 9dp left and 12dp bottom margin, 22dp
     * horizontal and 9dp vertical padding, and a rounded background. The last setTextColor
     * overrides the earlier white, so a new chip starts black; onClick later switches it to the
     * highlight colour.
     */
    @NotNull
    private TextView createTagView(String tagName) {
        final TextView scriptTag = new TextView(getActivity());
        scriptTag.setText(tagName);
        scriptTag.setTextSize(14);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = QMUIDisplayHelper.dp2px(getContext(), 9);
        params.leftMargin = QMUIDisplayHelper.dp2px(getContext(), 9);
        params.bottomMargin = QMUIDisplayHelper.dp2px(getContext(), 12);
        scriptTag.setPadding(QMUIDisplayHelper.dp2px(getContext(), 22), QMUIDisplayHelper.dp2px(getContext(), 9), QMUIDisplayHelper.dp2px(getContext(), 22), QMUIDisplayHelper.dp2px(getContext(), 9));
        scriptTag.setTextColor(Color.WHITE);
        scriptTag.setGravity(Gravity.CENTER);
        scriptTag.setBackground(mController.getResources().getDrawable(R.drawable.shape_eeeeee_radius3));
        scriptTag.setLayoutParams(params);
        scriptTag.setOnClickListener(this);
        scriptTag.setTextColor(Color.BLACK);
        return scriptTag;
    }

    /**
     * Builds the popup once, at full width and content height, and lets outside touches dismiss
     * it. Each call then shows it anchored to the tab row. The y offset is minus the row height,
     * so with a 48px row the popup opens 48px higher and its top lines up with the row's top edge.
     */
    private void showPopWindow() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(this);
            popupWindow.setBackgroundDrawable(new ColorDrawable(mController.getResources().getColor(R.color.color_white_half_tran)));
        }
        popupWindow.showAsDropDown(tl_data_label_group, 0, 0 - tl_data_label_group.getHeight(), Gravity.TOP);
    }

    @BindView(R.id.back)
    View back;
    @BindView(R.id.search)
    View search;

    /**
     * These are kept as fields so loadTabTag can notify both adapters after it refills tags.
     */
    private CommonNavigator commonNavigator;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private FragmentPagerAdapter pagerAdapter;

    private void initTags() {
        commonNavigator = new CommonNavigator(mController);

        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tags.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Titles scale between 0.75 and 1 while the pager moves. onEnter at enterPercent
                // 0.5 gives 0.75 + 0.25 * 0.5 = 0.875, and onLeave at leavePercent 1 gives 1 +
                // (0.75 - 1) * 1 = 0.75.
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context) {
                    private float mMinScale = 0.75f;
                    private boolean canScale = true;

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight);
                        if (canScale) {
                            setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
                            setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
                        }
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight);
                        if (canScale) {
                            setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
                            setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
                        }
                    }
                };
                // Label text comes from tags at the same index, and tapping a title moves the
                // pager straight to that page.
                Map<String, String> map = tags.get(index);
                simplePagerTitleView.setPadding(QMUIDisplayHelper.dp2px(context, 10), 0, QMUIDisplayHelper.dp2px(context, 10), 0);
                simplePagerTitleView.setNormalColor(Color.parseColor("#6B6B6B"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#2E2E2E"));
                simplePagerTitleView.setText(map.get("tagName"));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener((v) -> vpData.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator line wraps the title width minus 6dp on each side; it is 4dp tall
                // with 2dp rounded corners.
                MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
                indicator.setMode(MyLinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setPadding(QMUIDisplayHelper.dp2px(context, 6), 0, QMUIDisplayHelper.dp2px(context, 6), 0);
                indicator.setRoundRadius(QMUIDisplayHelper.dp2px(context, 2));
                indicator.setLineHeight(QMUIDisplayHelper.dp2px(context, 4));
                return indicator;
            }
        };

        // Caches fragments by position in an ArrayMap, so each position builds its
        // ScriptListFragment once and hands it that tag's map through setData.
        pagerAdapter = new FragmentPagerAdapter(mController.getSupportFragmentManager()) {
            ArrayMap<Integer, Fragment> fragments = new ArrayMap<>();

            @Override
            public int getCount() {
                return tags.size();
            }

            @Override
            public Fragment getItem(int position) {
                if (fragments.containsKey(position)) {
                    return fragments.get(position);
                }
                Map<String, String> map = tags.get(position);
                ScriptListFragment fragment = new ScriptListFragment();
                fragment.setData(map);
                fragments.put(position, fragment);
                return fragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tags.get(position).get("tagName");
            }

            // With the id equal to the position and every item reported as POSITION_NONE, each
            // notifyDataSetChanged makes the pager treat all pages as changed and request them
            // again by index.
            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };

        commonNavigator.setAdapter(commonNavigatorAdapter);
        tabLabel.setNavigator(commonNavigator);
        vpData.setAdapter(pagerAdapter);
        // Forwards the pager's scroll and selection events to the tab strip, so the titles and the
        // line follow swipes.
        ViewPagerHelper.bind(tabLabel, vpData);
        vpData.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Highlights the chip at the newly selected page and turns every other chip black;
            // swiping to page 2, for example, highlights chip 2.
            @Override
            public void onPageSelected(int position) {
                int count = popBox.getChildCount();
                int selectColor = Color.parseColor("#FD6A68");
                for (int i = 0; i < count; i++) {
                    View child = popBox.getChildAt(i);
                    if (i == position) {
                        child.setSelected(true);
                        ((TextView) child).setTextColor(selectColor);
                        vpData.setCurrentItem(i);
                    } else {
                        child.setSelected(false);
                        ((TextView) child).setTextColor(Color.BLACK);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Replaces the tag contents without replacing the list object, notifies the pager and the
     * navigator so counts and titles are re-read, and then adds the popup chips.
     */
    public void loadTabTag(List<Map<String, String>> list) {
        tags.clear();
        tags.addAll(list);
        pagerAdapter.notifyDataSetChanged();
        commonNavigator.notifyDataSetChanged();
        setPopData(tags);
    }

    /**
     * Finds the tapped chip by identity, highlights it and moves the pager to its index; the page
     * change then repaints the chips again through onPageSelected. The chips sit inside the popup
     * layout, so by the time one is tapped, showPopWindow has created popupWindow.
     */
    @Override
    public void onClick(View v) {
        int count = popBox.getChildCount();
        int selectColor = Color.parseColor("#FD6A68");
        for (int i = 0; i < count; i++) {
            View child = popBox.getChildAt(i);
            if (child == v) {
                child.setSelected(true);
                ((TextView) child).setTextColor(selectColor);
                vpData.setCurrentItem(i);
            } else {
                child.setSelected(false);
                ((TextView) child).setTextColor(Color.BLACK);
            }
        }
        popupWindow.dismiss();
    }

    /**
     * Runs on every popup dismissal and does nothing.
     */
    @Override
    public void onDismiss() {

    }
}
