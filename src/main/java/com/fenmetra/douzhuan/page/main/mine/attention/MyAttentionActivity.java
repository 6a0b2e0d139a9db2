/*
 * Controller for the screen of bound accounts, shown through MyAttentionView. On startup it takes
 * the settings from the in-memory cache or fetches them once. initData1 loads the bound list into
 * the view, and delDouYin deletes one entry, reloads the list and broadcasts the removed bean.
 * Each request is tied to the screen's lifecycle through bindToLifecycle.
 */
package com.fenmetra.douzhuan.page.main.mine.attention;

import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseController;

import java.util.List;

import org.simple.eventbus.EventBus;

public class MyAttentionActivity extends BaseController<MyAttentionView> {
    public SettingBean settingBean;

    @Override
    protected void initData() {
        // Settings are shared through the memory cache under the "settings" key, so a fetch only
        // happens when nothing is cached yet.
        settingBean = MemoryCacheDou.getObject("settings", SettingBean.class);
        if (settingBean == null) {
            // The fetched result is cached and also assigned to settingBean for this screen.
            getSetting();
        }
    }

    private void getSetting() {
        Model.getSetting().compose(bindToLifecycle()).subscribe(new ApiCallback<SettingBean>() {
            @Override
            public void onResult(SettingBean result) {
                settingBean = result;
                MemoryCacheDou.put("settings", result);
            }
        });
    }

    protected void initData1() {

        Model.getBindList()
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<DouYinScreenBean>>() {
                    @Override
                    public void onResult(List<DouYinScreenBean> result) {
                        // A null result leaves the view unchanged; an empty list is still passed
                        // to it.
                        if (result != null) {
                            view.setBindList(result);
                            // A non-empty list triggers a user refresh, and if the screen was
                            // opened with the "isCommody" extra it closes once an account is
                            // bound.
                            if (result.size() > 0) {
                                UserUtils.doGetUser().subscribe();
                                if (getIntent().hasExtra("isCommody")) {
                                    finish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onResultError(ResponseInfo r, Throwable e) {
                        super.onResultError(r, e);
                        // The view is told to show its error state after the base callback has
                        // handled the failure.
                        view.loadError();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void delDouYin(DouYinScreenBean bean) {
        Model.delDouYin(bean.getDyId())
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        // After a successful delete the list is fetched again, and the removed
                        // bean is posted under the "event_update_authorize" tag so other
                        // subscribers can update.
                        initData1();
                        EventBus.getDefault().post(bean, "event_update_authorize");
                    }
                });
    }
}
