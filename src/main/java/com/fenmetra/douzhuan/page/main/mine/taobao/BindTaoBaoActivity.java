/*
 * Drives the Taobao affiliate authorization screen. initData1 fetches the bound accounts and
 * passes them to BindTaoBaoView. delTaoBao removes one account and then reloads the list. Both
 * requests go through Model with bindToLifecycle and report back through ApiCallback.
 */
package com.fenmetra.douzhuan.page.main.mine.taobao;

import com.fenmetra.douzhuan.entity.BindFromUser;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseController;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 淘宝联盟授权
 */
public class BindTaoBaoActivity extends BaseController<BindTaoBaoView> {

    /**
     * The view's pull-to-refresh calls this. A null list skips the view update, but the user
     * reload below still runs.
     */
    protected void initData1() {
        Model.getTaoBaoList().compose(bindToLifecycle()).subscribe(new ApiCallback<List<DouYinScreenBean>>() {
            @Override
            public void onResult(List<DouYinScreenBean> list) {
                if (list != null) {
                    view.setBindList(list);
                    // When the result is non-empty, the cached user's bind record gets douyinBind
                    // set to 1.
                    if (list.size() > 0) {
                        UserBean userBean = UserUtils.getUserBean();
                        if (userBean != null) {
                            BindFromUser bindFromUser = userBean.getBind();
                            if (bindFromUser != null) {
                                bindFromUser.setDouyinBind(1);
                            }
                        }
                    }
                }
                // Calling subscribe() is what starts this request; without it the Rx chain never
                // runs.
                UserUtils.doGetUser()
                        .subscribe();
            }

            @Override
            public void onResultError(ResponseInfo responseInfo, Throwable throwable) {
                super.onResultError(responseInfo, throwable);
                // Ends the view's refresh, so a failed load does not leave the spinner running.
                view.loadError();
            }
        });
    }

    /**
     * Left empty because loading is started by the view's refresh listener.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void delTaoBao(DouYinScreenBean bean) {
        Model.delTaoBao(bean.getTbUid()).compose(bindToLifecycle()).subscribe(new ApiCallback<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                // This runs only on success: the list reloads, and the removed bean is posted
                // under the tag event_update_authorize.
                initData1();
                EventBus.getDefault().post(bean, "event_update_authorize");
            }
        });
    }


}
