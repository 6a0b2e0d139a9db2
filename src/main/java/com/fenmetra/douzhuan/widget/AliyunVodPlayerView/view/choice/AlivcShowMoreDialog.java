package com.fenmetra.douzhuan.widget.AliyunVodPlayerView.view.choice;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Panel over the right part of the full-screen player on a dark translucent background; the
 * content view is set by the caller.
 */
public class AlivcShowMoreDialog extends Dialog {

    public AlivcShowMoreDialog(Context context) {
        super(context);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * The window size is set here, because installing the content resets a dialog to wrap content.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0xcc000000));
        window.setGravity(Gravity.END);
        window.setLayout(QMUIDisplayHelper.dp2px(getContext(), 300), ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
