package com.fenmetra.douzhuan.page.main.mine.userinfo;

import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseController;

/**
 * 个人信息：头像、昵称、手机号、邮箱（可修改邮箱）
 */
public class UserInfoActivity extends BaseController<UserInfoView> {

    @Override
    protected void initData() {
        view.setData(UserUtils.getUserBean());
    }

    /**
     * 头像不变，只修改邮箱
     */
    public void updateEmail(String eMail) {
        Model.updateIconAndEmail(UserUtils.getUserBean().getUser().getUserProfile(), eMail)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        if (result) {
                            view.showMessage("修改成功");
                            refreshUser();
                        } else {
                            view.showMessage("修改失败，请重试");
                        }
                    }
                });
    }

    private void refreshUser() {
        UserUtils.doGetUser()
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<UserBean>() {
                    @Override
                    public void onResult(UserBean userBean) {
                        view.setData(userBean);
                    }
                });
    }
}
