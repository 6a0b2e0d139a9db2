/* Stand-in for doushi DownloadApkDialog (in-house update module, not served): a plain stand-in that shows the download link in a dialog; it downloads nothing (the APK comes from an outside update service). */
package com.doushi.cliped.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog-styled activity (the caller finishes its own screen right after go2Me, so a plain Dialog
 * on it would close at once). Shows the APK link; a cancel button and back/outside taps close it
 * only when the update may be cancelled. Needs an <activity> entry in the manifest.
 */
public class DownloadApkDialog extends Activity {
    private static final String EXTRA_URL = "downloadUrl";
    private static final String EXTRA_CANCELLABLE = "cancellable";
    private boolean cancellable;

    public static void go2Me(Context context, String downloadUrl, boolean cancellable) {
        Intent intent = new Intent(context, DownloadApkDialog.class);
        intent.putExtra(EXTRA_URL, downloadUrl);
        intent.putExtra(EXTRA_CANCELLABLE, cancellable);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(android.R.style.Theme_DeviceDefault_Light_Dialog);
        super.onCreate(savedInstanceState);
        cancellable = getIntent().getBooleanExtra(EXTRA_CANCELLABLE, true);
        setFinishOnTouchOutside(cancellable);
        setTitle("下载更新");
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView link = new TextView(this);
        link.setText(getIntent().getStringExtra(EXTRA_URL));
        link.setTextIsSelectable(true);
        root.addView(link);
        if (cancellable) {
            Button cancel = new Button(this);
            cancel.setText("取消");
            cancel.setOnClickListener(v -> finish());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.END;
            root.addView(cancel, lp);
        }
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        if (cancellable) {
            super.onBackPressed();
        }
    }
}
