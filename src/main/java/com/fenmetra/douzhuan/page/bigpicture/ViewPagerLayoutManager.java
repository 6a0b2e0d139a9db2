package com.fenmetra.douzhuan.page.bigpicture;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 整页滑动的 LinearLayoutManager：PagerSnapHelper 让每次停在一页上，
 * 页面停稳（滑动结束或重新布局）后回调选中/释放
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    private boolean mInitComplete;
    private int mCurrentPosition = RecyclerView.NO_POSITION;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mPagerSnapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (getChildCount() == 0) {
            return;
        }
        if (!mInitComplete) {
            mInitComplete = true;
            if (mOnViewPagerListener != null) {
                mOnViewPagerListener.onInitComplete();
            }
        }
        // scrollToPosition 等跳转只会重新布局，不会有滑动状态变化
        dispatchPageSelected();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchPageSelected();
        }
    }

    private void dispatchPageSelected() {
        View snapView = mPagerSnapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        if (position == mCurrentPosition) {
            return;
        }
        if (mOnViewPagerListener != null) {
            if (mCurrentPosition != RecyclerView.NO_POSITION) {
                mOnViewPagerListener.onPageRelease(position > mCurrentPosition, mCurrentPosition);
            }
            mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
        }
        mCurrentPosition = position;
    }
}
