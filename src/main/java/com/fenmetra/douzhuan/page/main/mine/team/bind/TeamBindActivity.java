package com.fenmetra.douzhuan.page.main.mine.team.bind;

import com.fenmetra.douzhuan.entity.GroupInfo;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseController;

/**
 * 加入团队：按邀请码搜索团队并申请加入，已加入或审核中可退出
 */
public class TeamBindActivity extends BaseController<TeamBindView> {

    @Override
    protected void initData() {
        view.setData(UserUtils.getUserBean().getBind());
        refreshUser();
    }

    public void searchGroup(String code) {
        Model.searchGroup(code)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<GroupInfo>() {
                    @Override
                    public void onResult(GroupInfo groupInfo) {
                        if (groupInfo != null) {
                            view.showApplyDialog(groupInfo);
                        } else {
                            view.showMessage("未找到该团队，请确认邀请码");
                        }
                    }
                });
    }

    public void applyIn(String groupId) {
        Model.applyIn(groupId)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        if (result) {
                            view.showMessage("申请已提交，请等待团长审核");
                        } else {
                            view.showErrorMessage("申请失败，请重试");
                        }
                        refreshUser();
                    }
                });
    }

    public void outGroup() {
        Model.outGroup()
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        if (result) {
                            view.showMessage("已退出团队");
                        } else {
                            view.showErrorMessage("退出失败，请重试");
                        }
                        refreshUser();
                    }
                });
    }

    /**
     * 刷新用户信息（同步到缓存），更新团队状态
     */
    private void refreshUser() {
        UserUtils.doGetUser()
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<UserBean>() {
                    @Override
                    public void onResult(UserBean userBean) {
                        if (userBean != null) {
                            view.setData(userBean.getBind());
                        }
                    }
                });
    }
}
