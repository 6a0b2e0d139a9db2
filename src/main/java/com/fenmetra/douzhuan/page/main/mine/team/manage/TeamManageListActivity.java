/*
 * Controls the team management screen: on start it checks login and the user's group binding, then
 * tells TeamManageListView what to show. It also runs the disband request and relays refresh and
 * unread-count calls from TeamManageListFragment to the view.
 */
package com.fenmetra.douzhuan.page.main.mine.team.manage;

import com.fenmetra.douzhuan.entity.BindFromUser;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseController;

public class TeamManageListActivity extends BaseController<TeamManageListView> {
    @Override
    protected void initData() {
        if(!UserUtils.isLogin()) {
            // The screen needs a logged-in user, so it closes at once.
            finish();
            return;
        }
        BindFromUser bindFromUser = UserUtils.getUserBean().getBind();
        // Status -1 shows the disband dialog, any other status shows the group code, and a null
        // binding shows neither.
        if(bindFromUser!=null && bindFromUser.getGroupStatus() != -1) {
            String groupCode = bindFromUser.getGroupCode();
            view.setGroupCode(groupCode);
        }else if(bindFromUser!=null && bindFromUser.getGroupStatus() == -1) {
            view.showDisGroupDialog();
        }
    }
    public void disGroup() {
        // bindToLifecycle ties the request to this controller's lifecycle so its result is not
        // delivered after the screen ends.
        Model.disGroup()
                .compose(this.bindToLifecycle())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        // The screen closes whatever the result, and the outcome message follows.
                        finish();
                        if(result) {
                            view.showMessage("团队解散成功~");
                        } else {
                            view.showErrorMessage("团队解散失败~");
                        }
                    }
                });
    }

    public void initFragmentData() {
        view.TeamManageListActivity();
    }

    /**
     * The count comes from the number of pending applications loaded by the type-0 fragment.
     */
    public void setUnreadMessageCount(int size) {
        view.setUnreadMessageCount(size);
    }
}
