package com.fenmetra.douzhuan.page.logistics;

import com.fenmetra.douzhuan.entity.LogisticsBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.yzk.lightweightmvc.base.BaseController;

/**
 * 实物物流：logisticsId 为申请实物的商品 id
 */
public class LogisticsInfoActivity extends BaseController<LogisticsInfoView> {

    @Override
    protected void initData() {
        view.showLoading();
        Model.getLogisticsInfo(getIntent().getStringExtra("logisticsId"))
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<LogisticsBean>() {
                    @Override
                    public void onResult(LogisticsBean data) {
                        view.hideLoding();
                        if (data != null) {
                            view.setData(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoding();
                    }
                });
    }
}
