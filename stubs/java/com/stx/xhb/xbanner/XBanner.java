/* Stand-in for XBanner (not served): a small working replacement written from this app's call sites. */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of banner pages (one per model, no looping, so positions are real positions),
 * with dot indicators (after setPointsIsVisible(true)) and auto play (after
 * setAutoPlayAble(true)), both only for more than one page.
 */
public class XBanner extends RelativeLayout {
    private static final int AUTO_PLAY_INTERVAL = 5000;

    private final ViewPager viewPager;
    private final LinearLayout pointLayout;
    private final List<Object> models = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (models.size() > 1) {
                int next = (viewPager.getCurrentItem() + 1) % models.size();
                viewPager.setCurrentItem(next, next != 0);
                handler.postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };
    private int layoutResId = -1;
    private boolean autoPlayAble;
    private boolean pointsVisible;
    private XBannerAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointLayout = new LinearLayout(context);
        pointLayout.setGravity(Gravity.CENTER);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pointParams.addRule(ALIGN_PARENT_BOTTOM);
        pointParams.addRule(CENTER_HORIZONTAL);
        pointParams.bottomMargin = dp(8);
        addView(pointLayout, pointParams);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setBannerData(List<? extends BaseBannerInfo> list) {
        setBannerData(-1, list);
    }

    /**
     * Each page inflates layoutResId (-1: a plain ImageView) and is filled by the loadImage
     * adapter.
     */
    public void setBannerData(@LayoutRes int layoutResId, List<? extends BaseBannerInfo> list) {
        this.layoutResId = layoutResId;
        models.clear();
        models.addAll(list);
        stopAutoPlay();
        viewPager.setAdapter(new BannerPagerAdapter());
        pointLayout.removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            pointLayout.addView(point, params);
        }
        pointLayout.setVisibility(pointsVisible && models.size() > 1 ? VISIBLE : GONE);
        selectPoint(viewPager.getCurrentItem());
        startAutoPlay();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        if (autoPlayAble) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    public void setPointsIsVisible(boolean visible) {
        this.pointsVisible = visible;
        pointLayout.setVisibility(visible && models.size() > 1 ? VISIBLE : GONE);
    }

    /**
     * Shows a strip of the neighbouring pages on both sides of the current one.
     */
    public void setIsClipChildrenMode(boolean clipChildrenMode) {
        LayoutParams params = (LayoutParams) viewPager.getLayoutParams();
        params.leftMargin = params.rightMargin = clipChildrenMode ? dp(30) : 0;
        viewPager.setLayoutParams(params);
        viewPager.setPageMargin(clipChildrenMode ? dp(10) : 0);
        viewPager.setClipChildren(!clipChildrenMode);
        setClipChildren(!clipChildrenMode);
    }

    public int getRealCount() {
        return models.size();
    }

    public int getBannerCurrentItem() {
        return viewPager.getCurrentItem();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private void startAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        if (autoPlayAble && models.size() > 1) {
            handler.postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    private void selectPoint(int position) {
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            pointLayout.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View item;
            if (layoutResId != -1) {
                item = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
            } else {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                item = imageView;
            }
            final Object model = models.get(position);
            item.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(XBanner.this, model, v, position);
                }
            });
            if (adapter != null) {
                adapter.loadBanner(XBanner.this, model, item, position);
            }
            container.addView(item);
            return item;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
