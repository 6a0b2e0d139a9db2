/*
 * Controller for the email-binding screen: it sends the typed address to Model.updateIconAndEmail
 * and, depending on the Boolean reply, either switches BindMailView to its bound panel or shows a
 * retry message.
 */
package com.fenmetra.douzhuan.page.main.mine.mail;

import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.yzk.lightweightmvc.base.BaseController;

public class BindMailActivity extends BaseController<BindMailView> {
    @Override
    protected void initData() {
    }

    public void updateIconAndEmail(String eMail) {
        // The first argument is null, so only the email is sent, and there is no onResultError
        // override here.
        Model.updateIconAndEmail(null, eMail)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        if (result) {
                            view.setBind();
                        } else {
                            view.showMessage("绑定失败，请重试");
                        }
                    }
                });
    }
}
