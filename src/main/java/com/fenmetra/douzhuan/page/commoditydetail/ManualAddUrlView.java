/*
 * Builds the manual-add screen: the tvText click sends non-empty edit_text content to the
 * controller, and three example images are scaled to their laid-out width. Image scaling waits for
 * a global layout pass, because before that getWidth returns 0 and setDrawable would give each
 * image zero height.
 */
package com.fenmetra.douzhuan.page.commoditydetail;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

import timber.log.Timber;

public class ManualAddUrlView extends BaseView<ManualAddUrlActivity> {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @Override
    public void onCreated() {
        super.onCreated();
        topbar.setTitle("手动添加");
        // TextUtils.isEmpty only rejects empty text, so text made of spaces alone still reaches
        // submit.
        tvText.setOnClickListener(v->{
            if(!TextUtils.isEmpty(edit_text.getText())){
                mController.submit(edit_text.getText().toString());
            }else{
                showErrorMessage("分享链接不能为空~");
            }
        });
        image1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the scaling runs once and not on every
                // later layout pass.
                image1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setDrawable(image1, R.mipmap.report_video1);
            }
        });
        image2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                image2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setDrawable(image2, R.mipmap.report_video2);
            }
        });
        // This listener sits on image2's observer but scales image3, using image3's own width at
        // that moment.
        image2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                image2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setDrawable(image3, R.mipmap.report_video3);
            }
        });
    }
    /**
     * Sets the image's height so the bitmap keeps its aspect ratio at the view's current width.
     * For example, a width of 1080 and a 540x900 bitmap give wp = 2.0 and height 1800. The
     * resource must be a bitmap and the parent a LinearLayout, or the casts throw.
     */
    private void setDrawable(ImageView imageView,int res){
        BitmapDrawable bitmapDrawable = (BitmapDrawable) mController.getResources()
                .getDrawable(res);
        int w = imageView.getWidth();
        Bitmap bitmap = bitmapDrawable.getBitmap();
        float wp = ((float) w) / ((float) bitmap.getWidth());
        Timber.e("setDrawable %s",wp);
        int hp = Math.round((float) bitmap.getHeight() * wp);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = hp;
        imageView.setLayoutParams(params);
        imageView.setImageDrawable(bitmapDrawable);
        LinearLayout p = (LinearLayout) imageView.getParent();
        // Asking the parent to lay out again makes the new height move the sibling views too.
        p.requestLayout();
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_manual_add_url_layout;
    }

    /**
     * These fields, like topbar, are filled by ManualAddUrlView_ViewBinding before onCreated uses
     * them.
     */
    @BindView(R.id.tvText) TextView tvText;
    @BindView(R.id.image1) ImageView image1;
    @BindView(R.id.image2) ImageView image2;
    @BindView(R.id.image3) ImageView image3;
    @BindView(R.id.edit_text) EditText edit_text;
}
