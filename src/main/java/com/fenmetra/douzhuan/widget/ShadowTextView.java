package com.fenmetra.douzhuan.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose text casts a soft dark shadow, so it stays readable over the moving wave.
 */
public class ShadowTextView extends AppCompatTextView {

    public ShadowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A shadow given in the layout wins over the default one.
        if (getShadowRadius() == 0) {
            setShadowLayer(4, 0, 2, 0x66000000);
        }
    }
}
