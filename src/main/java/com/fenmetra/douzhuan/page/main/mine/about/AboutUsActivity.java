/*
 * Controller for the about screen. It decides whether to show the update badge and opens the app
 * market when asked. The cached "UPDATE_STATE" entry is the only signal for both.
 * UpdateDialog.dispUpdateData writes that entry only when the server reports a new version with
 * updateStatus "2", so both the badge and doUpdate depend on it.
 */
package com.fenmetra.douzhuan.page.main.mine.about;

import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.page.main.mine.activitydialog.UpdateDialog;
import com.fenmetra.douzhuan.page.main.mine.shake.ShakeActivity;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.yzk.lightweightmvc.base.BaseController;

import java.util.Map;

public class AboutUsActivity extends BaseController<AboutUsView> {
    @Override
    protected void initData() {

        // A cached entry skips the network request. Otherwise the badge is decided only after the
        // version reply has been dispatched.
        if(!MemoryCacheDou.containsKey("UPDATE_STATE")){
            Model.version().subscribe(new ApiCallback<Map<String,String>>() {
                @Override
                public void onResult(Map<String, String> data) {
                    UpdateDialog.dispUpdateData(data);
                    dispUpdate();
                }
            });
        }else{
            dispUpdate();
        }
    }
    private void dispUpdate(){
        if(MemoryCacheDou.containsKey("UPDATE_STATE")){
            view.showUpdateView();
        }else{
            view.hideUpdateView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ShakeActivity.registerShake(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ShakeActivity.unRegisterShake();
    }

    public void doUpdate(){
        if(MemoryCacheDou.containsKey("UPDATE_STATE")){
            UpdateDialog.goToMarket(this,getPackageName());
        }
    }
}
