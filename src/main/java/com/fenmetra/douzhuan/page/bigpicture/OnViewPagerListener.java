/*
 * Page callbacks from ViewPagerLayoutManager; BigPictureView implements them to keep its picture
 * counter current.
 */
package com.fenmetra.douzhuan.page.bigpicture;

public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放布局
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中布局
     */
    void onPageSelected(int position, boolean isBottom);
}
