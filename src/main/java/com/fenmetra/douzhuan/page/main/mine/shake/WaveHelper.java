package com.fenmetra.douzhuan.page.main.mine.shake;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 让 WaveView 的波浪循环平移；视图离开窗口时停止动画
 */
public class WaveHelper {

    private final WaveView mWaveView;
    private ValueAnimator mAnimator;

    public WaveHelper(WaveView waveView) {
        mWaveView = waveView;
    }

    public void start() {
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(2000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> mWaveView.setWaveShiftRatio((float) animation.getAnimatedValue()));
        mWaveView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mAnimator.cancel();
            }
        });
        mAnimator.start();
    }
}
