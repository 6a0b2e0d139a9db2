package com.fenmetra.douzhuan.page.main.mine.userinfo;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.ImageUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

public class UserInfoView extends BaseView<UserInfoActivity> {

    @BindView(R.id.user_info_top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;//头像
    @BindView(R.id.tv_user_info_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_info_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_info_email)
    TextView tvUserEmail;

    @Override
    public int setContentLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        topBar.setTitle("个人信息");
    }

    public void setData(UserBean userBean) {
        if (userBean == null || userBean.getUser() == null) {
            return;
        }
        ImageUtils.getDefaultImageLoader().load(userBean.getUser().getUserProfile()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivUserAvatar);
        tvUserName.setText(userBean.getUser().getUserName());
        tvUserPhone.setText(userBean.getUser().getUserPhone());
        tvUserEmail.setText(userBean.getUser().getUserEmail());
    }

    @OnClick({R.id.rl_user_info_email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_info_email:
                AlertDialogUtils.showDialogEdit(mController, "修改邮箱", "取消", "确定", (dialog, which) -> {
                }, (dialog, which) -> {
                    EditText input = ((AlertDialog) dialog).findViewById(R.id.et_alert_content);
                    String eMail = input.getText().toString().trim();
                    if (eMail.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                        mController.updateEmail(eMail);
                    } else {
                        showMessage("请输入正确的邮箱");
                    }
                });
                break;
            default:
                break;
        }
    }
}
