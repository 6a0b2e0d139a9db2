/*
 * Acts as the controller for the saved link list screen: it loads the list from Model on start,
 * adds and deletes entries through Model calls, and hands each result to the CommoditySearchView
 * it drives. Every request is composed with bindToLifecycle, so its callback is tied to this
 * screen's lifecycle before the view is touched. A successful add refreshes by calling search
 * again. A successful delete only removes the one row from the view's local list and does not
 * refetch.
 */
package com.fenmetra.douzhuan.page.main.mine.commodity_search;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.fenmetra.douzhuan.entity.CommoditySearchBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.yzk.lightweightmvc.base.BaseController;

import java.util.List;

public class CommoditySearchActivity extends BaseController<CommoditySearchView> {

    @Override
    protected void initData() {
        search();
    }

    /**
     * Shows the loading state first, and both callbacks hide it, so success and error each end the
     * spinner.
     */
    public void add(String url){
        view.showLoading();
        Model.addSearchVideoUrl(url)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean data) {
                        view.hideLoding();
                        view.showMessage("添加成功~");
                        search();
                    }

                    @Override
                    public void onResultError(ResponseInfo info, Throwable throwable) {
                        view.hideLoding();
                        // Response code 6 is routed to the view's limit dialog instead of the
                        // default ApiCallback error handling; info is null-checked before its code
                        // is read.
                        if (info != null && info.code == 6) {
                            view.showErrorDialog();
                        } else {
                            super.onResultError(info, throwable);
                        }
                    }
                });
    }

    public void delete(int id,int position){
        // The position is passed through to the success callback, so the view drops the row that
        // was clicked.
        Model.deleteSearchVideoUrl(id)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean data) {
                        view.deleteListItem(position);
                    }

                    @Override
                    public void onResultError(ResponseInfo info, Throwable throwable) {
                        // Default handling runs first, then the server message is also shown when
                        // a response object exists.
                        super.onResultError(info, throwable);
                        if (info != null) {
                            view.showErrorMessage(info.getMsg());
                        }
                    }
                });
    }

    public void search(){
        // Only the success path is overridden, so failures get ApiCallback's default handling and
        // the list keeps its current contents.
        Model.getRetrieveList()
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<CommoditySearchBean>>() {
                    @Override
                    public void onResult(List<CommoditySearchBean> data) {
                        view.setData(data);
                    }
                });
    }

    public void goToDouYin(String url){
        // Copies the URL to the clipboard before launching, so the link is ready to paste in the
        // opened app; the copy happens even when the launch then fails.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", url);
        cm.setPrimaryClip(mClipData);
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.ss.android.ugc.aweme");  //跳转到某软件的方法
        // getLaunchIntentForPackage returns null when that package is not installed or has no
        // launcher activity, and that case becomes an error message instead of a crash.
        if (intent == null) {
            view.showErrorMessage("未安装抖音,打开抖音失败~");
        } else {
            startActivity(intent);
        }
    }


}
