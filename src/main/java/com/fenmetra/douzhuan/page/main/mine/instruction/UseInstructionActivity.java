/*
 * Requests the guide list when the screen starts and passes the result straight to the view, which
 * copies it into its adapter.
 */
package com.fenmetra.douzhuan.page.main.mine.instruction;

import com.fenmetra.douzhuan.entity.UseInstructionBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.yzk.lightweightmvc.base.BaseController;

import java.util.List;

public class UseInstructionActivity extends BaseController<UseInstructionView> {

    @Override
    protected void initData() {
        Model.getGuide()
                .compose(bindToLifecycle())
                .safeSubscribe(new ApiCallback<List<UseInstructionBean>>() {

                    @Override
                    public void onResult(List<UseInstructionBean> useInstructionBean) {
                        // The list is handed over unchanged; the view copies its contents rather
                        // than keeping this reference.
                        view.setUseInstructionBeans(useInstructionBean);
                    }

                });
    }
}
