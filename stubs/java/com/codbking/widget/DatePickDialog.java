/* Stand-in for codbking DatePickDialog (not served): a small working replacement written from this app's call sites. */
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dialog with number pickers for year/month/day or hour/minute, starting at now. The message line
 * shows the current choice in the message format; the confirm button hands the chosen Date to the
 * sure listener.
 */
public class DatePickDialog extends Dialog {
    private final Calendar calendar = Calendar.getInstance();
    private final TextView titleView;
    private final TextView messageView;
    private final LinearLayout pickerRow;
    private DateType type = DateType.TYPE_YMD;
    private int yearLimit;
    private String messageFormat = "yyyy-MM-dd HH:mm";
    private OnChangeListener onChangeListener;
    private OnSureListener onSureListener;
    private NumberPicker dayPicker;

    public interface OnSureListener {
        void onSure(Date date);
    }

    public interface OnChangeListener {
        void onChanged(Date date);
    }

    public DatePickDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setText("选择日期");
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        pickerRow = new LinearLayout(context);
        pickerRow.setGravity(Gravity.CENTER);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> cancel());
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            dismiss();
            if (onSureListener != null) {
                onSureListener.onSure(calendar.getTime());
            }
        });
        buttons.addView(cancel);
        buttons.addView(sure);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(pickerRow);
        root.addView(buttons);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Years from this many before the current year to this many after.
     */
    public void setYearLimit(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickerRow.removeAllViews();
        if (type == DateType.TYPE_HM) {
            addPicker(Calendar.HOUR_OF_DAY, 0, 23);
            addPicker(Calendar.MINUTE, 0, 59);
        } else {
            int year = calendar.get(Calendar.YEAR);
            addPicker(Calendar.YEAR, year - yearLimit, year + yearLimit);
            addPicker(Calendar.MONTH, 0, 11);
            dayPicker = addPicker(Calendar.DAY_OF_MONTH, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        showChoice();
    }

    private NumberPicker addPicker(final int field, int min, int max) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Months are 0-based in Calendar and shown from 1.
        if (field == Calendar.MONTH) {
            picker.setFormatter(value -> String.valueOf(value + 1));
        }
        picker.setValue(calendar.get(field));
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (field == Calendar.YEAR || field == Calendar.MONTH) {
                // Keep the day within the new month, e.g. 31 March to February gives 28 or 29.
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(field, newVal);
                int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, last));
                dayPicker.setMaxValue(last);
                dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
            } else {
                calendar.set(field, newVal);
            }
            showChoice();
            if (onChangeListener != null) {
                onChangeListener.onChanged(calendar.getTime());
            }
        });
        pickerRow.addView(picker);
        return picker;
    }

    private void showChoice() {
        messageView.setText(new SimpleDateFormat(messageFormat).format(calendar.getTime()));
    }
}
