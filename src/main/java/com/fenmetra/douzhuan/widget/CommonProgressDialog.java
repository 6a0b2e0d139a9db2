/*
 * Shows a full-screen download progress dialog with a transparent window, a title, a storage-path
 * line, a progress bar and a single button. onCreate inflates the layout and looks up the views,
 * so the text setters and setBtnListener only work once the dialog has been shown. The progress
 * methods are null-guarded instead. By default the button just dismisses the dialog;
 * setBtnListener replaces that handler.
 */
package com.fenmetra.douzhuan.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class CommonProgressDialog extends AlertDialog {
    private ProgressBar mProgress;
    private TextView tvTitle, tvAlertContent, tvAlertSure;
    private DialogInterface.OnClickListener btnListener;

    public CommonProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stretches the window to the whole screen and clears its background, so only the inflated
        // layout's views are visible.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = QMUIDisplayHelper.getScreenWidth(getContext());
        params.height = QMUIDisplayHelper.getScreenHeight(getContext());
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setContentView(R.layout.alert_dialog_download);
        mProgress = findViewById(R.id.pb_download);
        tvTitle = findViewById(R.id.tv_title);
        tvAlertContent = findViewById(R.id.tv_alert_content);
        tvAlertSure = findViewById(R.id.tv_alert_sure);

        // Defaults to a 0–100 percent scale; a setMax call made before the dialog is shown is
        // skipped by the null check, and this line would overwrite it anyway.
        mProgress.setMax(100);
        tvAlertSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Like the other text setters, this has no null check, so calling it before onCreate throws
     * NullPointerException.
     */
    public void setTitl(String text) {
        tvTitle.setText(text);
    }

    public void setDownloadPath(String path) {
        tvAlertContent.setText(String.format("视频存储在：%s", path));
    }

    public void setBtnTitle(String title) {
        tvAlertSure.setText(title);
    }

    public void setBtnText(String text) {
        tvAlertSure.setText(text);
    }

    public void setMax(int maxValue) {
        if (mProgress != null) {
            mProgress.setMax(maxValue);
        }
    }

    public void setProgress(int value) {
        if (mProgress != null) {
            mProgress.setProgress(value);
        }
    }

    /**
     * Returns 0 before onCreate, when no bar exists yet.
     */
    public int getProgress() {
        if (mProgress != null) {
            return mProgress.getProgress();
        }
        return 0;
    }

    /**
     * Replaces the default dismiss handler, so clicks no longer close the dialog by themselves;
     * the listener receives the passed dialog and -1 (DialogInterface.BUTTON_POSITIVE).
     */
    public void setBtnListener(final Dialog dialog, DialogInterface.OnClickListener listener) {
        btnListener = listener;
        tvAlertSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnListener.onClick(dialog, -1);
            }
        });
    }

    public ProgressBar getmProgress() {
        return mProgress;
    }

    public TextView getTvAlertContent() {
        return tvAlertContent;
    }

    public TextView getTvAlertSure() {
        return tvAlertSure;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public DialogInterface.OnClickListener getBtnListener() {
        return btnListener;
    }
}
