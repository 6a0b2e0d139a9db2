package com.fenmetra.douzhuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup whose buttons may sit in nested rows and columns. RadioGroup only links its direct
 * RadioButton children; buttons inside child layouts are linked here, so checking one unchecks the
 * others and reaches the OnCheckedChangeListener with its id.
 */
public class HorizontalVerticalRadioGroup extends RadioGroup {

    public HorizontalVerticalRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof ViewGroup) {
            linkNestedButtons((ViewGroup) child);
        }
    }

    private void linkNestedButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof RadioButton) {
                if (view.getId() == View.NO_ID) {
                    view.setId(View.generateViewId());
                }
                ((RadioButton) view).setOnCheckedChangeListener((button, isChecked) -> {
                    // check() finds the old button by id anywhere below, so it unchecks it too.
                    if (isChecked) {
                        check(button.getId());
                    }
                });
                if (((RadioButton) view).isChecked()) {
                    check(view.getId());
                }
            } else if (view instanceof ViewGroup) {
                linkNestedButtons((ViewGroup) view);
            }
        }
    }
}
