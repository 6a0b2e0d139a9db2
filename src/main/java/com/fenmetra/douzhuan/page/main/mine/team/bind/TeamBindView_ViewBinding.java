package com.fenmetra.douzhuan.page.main.mine.team.bind;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TeamBindView_ViewBinding implements Unbinder {
  private TeamBindView target;

  private View searchGroupView;

  private View outGroupView;

  @UiThread
  public TeamBindView_ViewBinding(TeamBindView target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.team_bind_top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.llGroupSearch = Utils.findRequiredViewAsType(source, R.id.ll_group_search, "field 'llGroupSearch'", LinearLayout.class);
    target.etGroupCode = Utils.findRequiredViewAsType(source, R.id.et_group_code, "field 'etGroupCode'", EditText.class);
    target.llGroupInfo = Utils.findRequiredViewAsType(source, R.id.ll_group_info, "field 'llGroupInfo'", LinearLayout.class);
    target.ivGroupAvatar = Utils.findRequiredViewAsType(source, R.id.iv_group_avatar, "field 'ivGroupAvatar'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_info_name, "field 'tvGroupName'", TextView.class);
    target.tvGroupCode = Utils.findRequiredViewAsType(source, R.id.tv_group_info_code, "field 'tvGroupCode'", TextView.class);
    target.tvGroupState = Utils.findRequiredViewAsType(source, R.id.tv_group_info_state, "field 'tvGroupState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_out_group, "field 'btOutGroup' and method 'onViewClicked'");
    target.btOutGroup = Utils.castView(view, R.id.bt_out_group, "field 'btOutGroup'", Button.class);
    outGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search_group, "method 'onViewClicked'");
    searchGroupView = view;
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
    TeamBindView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.llGroupSearch = null;
    target.etGroupCode = null;
    target.llGroupInfo = null;
    target.ivGroupAvatar = null;
    target.tvGroupName = null;
    target.tvGroupCode = null;
    target.tvGroupState = null;
    target.btOutGroup = null;

    outGroupView.setOnClickListener(null);
    outGroupView = null;
    searchGroupView.setOnClickListener(null);
    searchGroupView = null;
  }
}
