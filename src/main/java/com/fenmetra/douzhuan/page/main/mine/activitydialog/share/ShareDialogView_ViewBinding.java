/*
 * Binds a share dialog view to its layout. The constructor looks up the preview image and six
 * clickable views in source, stores preview and download on the target, and routes each click to a
 * handler on the target. The six view references are kept so that unbind can detach their
 * listeners and drop the target; after that, a second unbind throws.
 */
package com.fenmetra.douzhuan.page.main.mine.activitydialog.share;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;

public class ShareDialogView_ViewBinding implements Unbinder {

	/**
	 * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
	 */
	private ShareDialogView target;

	private View downloadView;
	private View cancleView;
	private View wechatView;
	private View friendsCircleView;
	private View qqView;
	private View qqZoneView;

	@UiThread
	public ShareDialogView_ViewBinding(ShareDialogView target, View source) {
		this.target = target;

		View view;
		// Throws if the layout lacks the id or the view is not an ImageView; the quoted text names
		// the field in that error.
		target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onClickDownload'");
		target.download = view;
		downloadView = view;
		// The debouncing listener drops further clicks until the main thread posts its reset, so a
		// double tap runs onClickDownload once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickDownload(v);
			}
		});
		// The cancel and share buttons are kept only in this binder, not on the target, so unbind
		// can still reach them to clear their listeners.
		view = Utils.findRequiredView(source, R.id.cancle, "method 'onClickCancle'");
		cancleView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickCancle(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.wechat, "method 'onWechat'");
		wechatView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onWechat(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.friends_circle, "method 'onFriendsCircle'");
		friendsCircleView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onFriendsCircle(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.qq, "method 'onClickQQ'");
		qqView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickQQ(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.qq_zone, "method 'onClickQQZone'");
		qqZoneView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickQQZone(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ShareDialogView target = this.target;
		// Target is cleared first, so any later call fails here instead of touching views that are
		// already nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.preview = null;
		target.download = null;

		// Detaching each listener stops the views from holding the anonymous listeners, which
		// reference the dialog view.
		downloadView.setOnClickListener(null);
		downloadView = null;
		cancleView.setOnClickListener(null);
		cancleView = null;
		wechatView.setOnClickListener(null);
		wechatView = null;
		friendsCircleView.setOnClickListener(null);
		friendsCircleView = null;
		qqView.setOnClickListener(null);
		qqView = null;
		qqZoneView.setOnClickListener(null);
		qqZoneView = null;
	}
}
