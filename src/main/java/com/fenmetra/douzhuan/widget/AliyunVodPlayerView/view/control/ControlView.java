package com.fenmetra.douzhuan.widget.AliyunVodPlayerView.view.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmetra.douzhuan.widget.AliyunVodPlayerView.AliyunScreenMode;
import com.fenmetra.douzhuan.widget.AliyunVodPlayerView.utils.TimeFormater;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Control bar of the stand-in player: back, play/pause, position/duration, more (full screen
 * only) and full-screen toggle. AliyunVodPlayerView wires the buttons and feeds the state in.
 */
public class ControlView extends LinearLayout {

    private final TextView backView;
    private final TextView playView;
    private final TextView timeView;
    private final TextView moreView;
    private final TextView screenModeView;
    private OnShowMoreClickListener onShowMoreClickListener;

    public ControlView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x66000000);
        backView = addButton("返回");
        playView = addButton("播放");
        timeView = addButton(TimeFormater.formatMs(0));
        // The empty weight pushes more and the screen toggle to the right end.
        addView(new View(context), new LayoutParams(0, 1, 1));
        moreView = addButton("更多");
        screenModeView = addButton("全屏");
        moreView.setVisibility(GONE);
        moreView.setOnClickListener(v -> {
            if (onShowMoreClickListener != null) {
                onShowMoreClickListener.showMore();
            }
        });
    }

    public interface OnShowMoreClickListener {
        void showMore();
    }

    private TextView addButton(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(14);
        int padding = QMUIDisplayHelper.dp2px(getContext(), 10);
        view.setPadding(padding, padding, padding, padding);
        addView(view);
        return view;
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener onShowMoreClickListener) {
        this.onShowMoreClickListener = onShowMoreClickListener;
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setOnPlayClickListener(OnClickListener listener) {
        playView.setOnClickListener(listener);
    }

    public void setOnScreenModeClickListener(OnClickListener listener) {
        screenModeView.setOnClickListener(listener);
    }

    public void setThemeColor(int color) {
        playView.setTextColor(color);
    }

    public void updatePlayState(boolean playing) {
        playView.setText(playing ? "暂停" : "播放");
    }

    public void updateTime(int position, int duration) {
        timeView.setText(String.format("%s/%s", TimeFormater.formatMs(position), TimeFormater.formatMs(duration)));
    }

    public void updateScreenMode(AliyunScreenMode mode) {
        screenModeView.setText(mode == AliyunScreenMode.Full ? "退出全屏" : "全屏");
        moreView.setVisibility(mode == AliyunScreenMode.Full ? VISIBLE : GONE);
    }
}
