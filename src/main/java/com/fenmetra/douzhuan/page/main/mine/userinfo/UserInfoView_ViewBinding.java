package com.fenmetra.douzhuan.page.main.mine.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class UserInfoView_ViewBinding implements Unbinder {
  private UserInfoView target;

  private View emailView;

  @UiThread
  public UserInfoView_ViewBinding(UserInfoView target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.user_info_top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_info_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_info_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_info_email, "field 'tvUserEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_info_email, "method 'onViewClicked'");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserEmail = null;

    emailView.setOnClickListener(null);
    emailView = null;
  }
}
