/*
 * Controller for the DouPlus list page. It loads pages through Model.getDouPlus and passes each
 * result to DouPlusView.setDouPlusData, marking any page other than 1 as load-more. Page 1 is
 * reloaded on start, on login and on a "share_monitor_card" event; logout clears the list, and
 * "cancel_warning" marks one item. initData registers the login callback and EventBus, and
 * onDestroy unregisters both.
 */
package com.fenmetra.douzhuan.page.main.data.dou;

import com.fenmetra.douzhuan.entity.DouPlusBean;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseFragmentController;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DouPlusFragment extends BaseFragmentController<DouPlusView> {

    /**
     * Kept in a field so the same instance can be unregistered in onDestroy.
     */
    UserUtils.UserLoginNotifyCallBack callback = new UserUtils.UserLoginNotifyCallBack() {
        @Override
        public void onLogin(UserBean userBean) {
            getDouPlus(1);
        }

        @Override
        public void onOutLogin(UserBean userBean) {
            view.setItemStatus(-1);

        }
    };

    public static DouPlusFragment newInstance() {
        return new DouPlusFragment();
    }

    @Override
    protected void initData() {
        UserUtils.registerCallback(callback);
        EventBus.getDefault().register(this);
        getDouPlus(1);
    }

    public void getDouPlus(int pageNum) {
        // When logged out, no request is sent; the view still gets an empty bean so refresh and
        // load-more end.
        if (!UserUtils.isLogin()) {
            view.setDouPlusData(pageNum != 1, new DouPlusBean());
            return;
        }
        Model.getDouPlus(pageNum)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<DouPlusBean>() {
                    @Override
                    public void onResult(DouPlusBean douPlusBean) {
                        view.setDouPlusData(pageNum != 1, douPlusBean);
                    }

                    @Override
                    public void onResultError(ResponseInfo info, Throwable e) {
                        // Errors are handled like the logged-out case, with an empty bean.
                        view.setDouPlusData(pageNum != 1, new DouPlusBean());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        UserUtils.unRegisterCallback(callback);
    }

    @Subscriber(tag = "cancel_warning")
    private void changeStatus(int itemId) {
        view.setItemStatus(itemId);
    }

    @Subscriber(tag = "share_monitor_card")
    private void shareMonitorCard(String name) {
        getDouPlus(1);
    }
}
