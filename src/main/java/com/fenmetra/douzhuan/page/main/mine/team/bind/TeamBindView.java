package com.fenmetra.douzhuan.page.main.mine.team.bind;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.BindFromUser;
import com.fenmetra.douzhuan.entity.GroupInfo;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.ImageUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

/**
 * groupBind：0 未加入（显示搜索），1 已加入，2 审核中
 */
public class TeamBindView extends BaseView<TeamBindActivity> {

    @BindView(R.id.team_bind_top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.ll_group_search)
    LinearLayout llGroupSearch;//未加入
    @BindView(R.id.et_group_code)
    EditText etGroupCode;//团队邀请码
    @BindView(R.id.ll_group_info)
    LinearLayout llGroupInfo;//已加入/审核中
    @BindView(R.id.iv_group_avatar)
    ImageView ivGroupAvatar;
    @BindView(R.id.tv_group_info_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_info_code)
    TextView tvGroupCode;
    @BindView(R.id.tv_group_info_state)
    TextView tvGroupState;
    @BindView(R.id.bt_out_group)
    Button btOutGroup;

    private int groupBind;

    @Override
    public int setContentLayout() {
        return R.layout.activity_team_bind;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        topBar.setTitle("加入团队");
    }

    public void setData(BindFromUser bind) {
        groupBind = bind == null ? 0 : bind.getGroupBind();
        if (groupBind == 0) {
            llGroupSearch.setVisibility(View.VISIBLE);
            llGroupInfo.setVisibility(View.GONE);
            return;
        }
        llGroupSearch.setVisibility(View.GONE);
        llGroupInfo.setVisibility(View.VISIBLE);
        ImageUtils.getDefaultImageLoader().load(bind.getGroupAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivGroupAvatar);
        tvGroupName.setText(bind.getGroupName());
        tvGroupCode.setText("邀请码：" + bind.getGroupCode());
        if (groupBind == 2) {
            tvGroupState.setText(mController.getResources().getString(R.string.reviewing));
            btOutGroup.setText("取消申请");
        } else {
            tvGroupState.setText(mController.getResources().getString(R.string.bound));
            btOutGroup.setText("退出团队");
        }
    }

    /**
     * 搜索到团队后确认加入
     */
    public void showApplyDialog(GroupInfo groupInfo) {
        AlertDialogUtils.showDialogBindingGroup(mController, groupInfo.getGroupAvatar(), groupInfo.getGroupName(), groupInfo.getGroupName(),
                (dialog, which) -> {
                }, (dialog, which) -> mController.applyIn(groupInfo.getGroupId()));
    }

    @OnClick({R.id.bt_search_group, R.id.bt_out_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_search_group:
                String code = etGroupCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showMessage("请输入团队邀请码");
                } else {
                    hideInput();
                    mController.searchGroup(code);
                }
                break;
            case R.id.bt_out_group:
                AlertDialogUtils.showDialogCommon(mController, "", groupBind == 2 ? "确定取消入团申请吗？" : "确定退出当前团队吗？", "",
                        "取消", "确定", (dialog, which) -> {
                        }, (dialog, which) -> mController.outGroup());
                break;
            default:
                break;
        }
    }
}
