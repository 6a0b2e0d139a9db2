/*
 * Feeds a MagicIndicator CommonNavigator one scaling title per string in datas, plus a fixed-width
 * MyLinePagerIndicator underline. Tapping a title switches the ViewPager to that page, so
 * setViewPager must run before titles are tapped. The layout listener given to the constructor is
 * hooked to the first title's view tree. That first title is kept so the caller can fetch it with
 * getColorTransitionPagerTitleView.
 */
package com.fenmetra.douzhuan.page.main.mine.team.manage;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MyCommonNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * May stay null; getCount then reports 0 and no titles are requested.
     */
    String[] datas;
    ViewPager viewPager;
    /**
     * Holds only the index-0 title, replaced whenever that title is built again.
     */
    ColorTransitionPagerTitleView colorTransitionPagerTitleView;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    public MyCommonNavigatorAdapter(ViewTreeObserver.OnGlobalLayoutListener split) {
        onGlobalLayoutListener = split;
    }

    public void setDatas(String[] datas) {
        this.datas = datas;
        // Makes the navigator rebuild its titles and indicator for the new array.
        notifyDataSetChanged();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // Title scales between mMinScale and full size while the page changes
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {
            // Lower bound of the title scale; the title is at full size 1.0 when its page is fully
            // selected.
            private float mMinScale = 0.75f;
            private boolean canScale = true;

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                super.onEnter(index, totalCount, enterPercent, leftToRight);
                if (canScale) {
                    // Grows linearly with enterPercent: 0 gives 0.75, 0.5 gives 0.875, and 1 gives
                    // 1.0.
                    setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
                    setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
                }
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                super.onLeave(index, totalCount, leavePercent, leftToRight);
                if (canScale) {
                    // Mirrors onEnter: leavePercent 0 keeps 1.0, 0.5 gives 0.875, and 1 shrinks to
                    // 0.75.
                    float scale = (mMinScale - 1.0f) * leavePercent + 1.0f;
                    setScaleX(scale);
                    setScaleY(scale);
                }
            }
        };
        // index runs from 0 to getCount() - 1, so datas is non-null here.
        String title = datas[index];
        // 10dp of horizontal padding widens each title's touch area and the spacing between
        // titles.
        colorTransitionPagerTitleView.setPadding(QMUIDisplayHelper.dp2px(context, 10),
                0,
                QMUIDisplayHelper.dp2px(context, 10),
                0);
        // Normal and selected colours are equal, so the colour transition shows no change and only
        // the scale marks the current page.
        colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#2E2E2E"));
        colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#2E2E2E"));
        colorTransitionPagerTitleView.setText(title);
        colorTransitionPagerTitleView.setTextSize(16.f);
        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the ViewPager stored by setViewPager and the captured index.
                viewPager.setCurrentItem(index);
            }
        });
        // Only the first title is stored and hooked, so the caller's listener learns when that
        // title has been laid out.
        if(index==0) {
            this.colorTransitionPagerTitleView = colorTransitionPagerTitleView;
            colorTransitionPagerTitleView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        return colorTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // MODE_EXACTLY centres a 42dp line under every title regardless of title width, with 2dp
        // rounded corners.
        MyLinePagerIndicator indicator = new MyLinePagerIndicator(context);
        indicator.setMode(MyLinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(QMUIDisplayHelper.dp2px(context, 42));
        indicator.setRoundRadius(QMUIDisplayHelper.dp2px(context, 2));
        return indicator;
    }

    /**
     * Null until the navigator has built the title at index 0.
     */
    public ColorTransitionPagerTitleView getColorTransitionPagerTitleView() {
        return colorTransitionPagerTitleView;
    }
}
