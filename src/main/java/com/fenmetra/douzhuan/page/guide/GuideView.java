/*
 * Builds a three-page, swipe-only image guide and fades in a button on its last page. onCreated
 * fills the banner from a local list of image resources and listens for page changes. On those
 * changes it shows or hides the button through the two alpha-animation helpers, which keep the
 * button's visibility in step with each fade so later page changes can check it. The button
 * records the guide flag and leaves for the main or login screen.
 */
package com.fenmetra.douzhuan.page.guide;

import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.GuideBean;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.page.main.MainActivity;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.stx.xhb.xbanner.XBanner;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class GuideView extends BaseView<GuideActivity> {

    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.tv_turn_main)
    TextView tvTurnMain;


    @Override
    public void onCreated() {
        super.onCreated();

        // The order of these entries fixes the index checked in onPageSelected: there are three,
        // so index 2 is the last page.
        List<GuideBean> mData = new ArrayList<>();
        mData.add(new GuideBean(R.mipmap.bg_guide1));
        mData.add(new GuideBean(R.mipmap.bg_guide2));
        mData.add(new GuideBean(R.mipmap.bg_guide3));
        // Pages change only by swiping, and the dot indicator is hidden.
        banner.setAutoPlayAble(false);
        banner.setPointsIsVisible(false);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Only the last page shows the button. Leaving it fades the button out, but only
                // while it is visible, so moving between earlier pages does not replay the hide.
                if (i == 2) {
                    setShowAnimation(tvTurnMain, 1000);
                } else {
                    if (tvTurnMain.getVisibility() == View.VISIBLE) {
                        setHideAnimation(tvTurnMain, 200);
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Each page view inflated from the banner layout is cast to ImageView and given the image
        // of the list entry at its position.
        banner.loadImage((banner, model, view, position) -> ((ImageView) view).setImageResource(mData.get(position).getImgId()));
        banner.setBannerData(R.layout.layout_banner_guide, mData);
        tvTurnMain.setOnClickListener(v -> {
            // Stores false under the guide key, then closes this screen. It opens the main screen
            // if a user is logged in, otherwise the login screen with isFromLogin set to 1.
            SPUtils.putBooleanValue("sp_guide", false);
            mController.finish();

            if (UserUtils.isLogin()) {
                mController.startActivity(new Intent(mController, MainActivity.class));
            } else {
                Intent intent = new Intent(mController, LoginActivity.class);
                intent.putExtra("isFromLogin", 1);
                mController.startActivity(intent);
            }
        });

    }


    /**
     * Fades a view from opaque to transparent over duration milliseconds and sets it GONE when the
     * fade ends; a null view or a negative duration does nothing.
     */
    public void setHideAnimation(final View view, int duration) {
        if (null == view || duration < 0) {
            return;
        }
        AlphaAnimation mHiddenAction = new AlphaAnimation(1.0f, 0.0f);
        mHiddenAction.setDuration(duration);
        // Keeps the final alpha so the view does not snap back to opaque before GONE is applied.
        mHiddenAction.setFillAfter(true);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(mHiddenAction);
    }


    /**
     * Mirrors the hide helper: it makes the view VISIBLE as the fade starts and, through
     * fill-after, leaves it fully opaque.
     */
    public void setShowAnimation(final View view, int duration) {
        if (null == view || duration < 0) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(animation);
    }


    @Override
    public int setContentLayout() {
        return R.layout.activity_guide;
    }
}
