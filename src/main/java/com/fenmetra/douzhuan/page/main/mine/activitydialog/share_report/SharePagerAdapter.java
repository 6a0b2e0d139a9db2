/*
 * Pages a fixed list of ready-made views in a ViewPager: each page object is the view itself,
 * added to the container when instantiated and removed when destroyed.
 */
package com.fenmetra.douzhuan.page.main.mine.activitydialog.share_report;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SharePagerAdapter extends PagerAdapter {

    private List<View> views = new ArrayList<>();

    public SharePagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Position indexes the list directly, so it must be below getCount; the same view instance is
     * reused whenever that page is recreated.
     */
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public float getPageWidth(int position) {
        return (float) 0.7;
    }
}
