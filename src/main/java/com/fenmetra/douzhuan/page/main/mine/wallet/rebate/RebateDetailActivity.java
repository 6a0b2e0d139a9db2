/*
 * Controller for the rebate detail screen: it fetches a rebate record by the id passed in the
 * launching intent and hands it to RebateDetailView. Resubmission chains two activities for
 * results: first picking an account (request 9111), then a video for that account (9112). It then
 * posts the chosen video's statistics against the same rebate id and reloads the record. Network
 * calls are bound to the activity lifecycle.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.rebate;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.fenmetra.douzhuan.entity.RebateRecordListBean;
import com.fenmetra.douzhuan.entity.VideoBean;
import com.fenmetra.douzhuan.entity.VideoStatisticsBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.page.commoditydetail.SelectDouYinVideoActivity;
import com.fenmetra.douzhuan.page.main.data.account.AccountManagerActivity;
import com.yzk.lightweightmvc.base.BaseController;

public class RebateDetailActivity extends BaseController<RebateDetailView> {


    @Override
    protected void initData() {
        loadData();
    }

    /**
     * Without the rebate id extra nothing is requested, and the view keeps its initial layout.
     */
    private void loadData() {
        Intent data = getIntent();
        if (data.hasExtra("intent_rebate_id")) {
            getDetail(data.getStringExtra("intent_rebate_id"));
        }
    }

    public void getDetail(String recordId) {

        Model.getRebateDetail(recordId)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<RebateRecordListBean>() {
                    @Override
                    public void onResult(RebateRecordListBean result) {
                        view.setViewData(result);
                    }
                });
    }

    public void selectDouYinAccount() {

        // The view's top bar button, added for audit status 2, calls this.
        Intent intent = new Intent(this, AccountManagerActivity.class);
        intent.putExtra("isCommody", "");
        intent.putExtra("intent_account_type", 2);
        startActivityForResult(intent, 9111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The account screen's result is forwarded as extras to the video picker, whose result
        // comes back here under 9112.
        if (9111 == requestCode && data != null && data.hasExtra("douyin_id")) {
            Intent intent = new Intent(this, SelectDouYinVideoActivity.class);

            intent.putExtra("douyin_id", data.getStringExtra("douyin_id"));
            intent.putExtra("douyin_bean", data.getSerializableExtra("douyin_bean"));
            intent.putExtra("isShareAccount", data.getBooleanExtra("isShareAccount", false));

            startActivityForResult(intent, 9112);
        }
        else if (9112 == requestCode && data != null && data.hasExtra("videoEntry")) {
            VideoBean.VideoListBean videoEntry = (VideoBean.VideoListBean) data.getSerializableExtra("videoEntry");
            Intent receivedData = getIntent();
            // The rebate id is read again from the launching intent, so the resubmission targets
            // the record this screen shows.
            String applyId = receivedData.getStringExtra("intent_rebate_id");
            enjoyVideo(videoEntry, applyId, videoEntry.getShare_url());
        }
    }


    private void enjoyVideo(VideoBean.VideoListBean workVideo, String applyId, String url) {
        VideoStatisticsBean statistics = workVideo.getStatistics();

        // Counts are sent as strings. url and the sixth argument carry the same share URL, because
        // onActivityResult passes videoEntry.getShare_url() as url.
        Model.lastApplyVideoIn(applyId,
                url,
                String.valueOf(statistics.getComment_count()),
                String.valueOf(statistics.getDigg_count()),
                String.valueOf(statistics.getShare_count()),
                workVideo.getShare_url(),
                workVideo.getTitle(),
                workVideo.getCover())
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        if (result) {
                            view.showWarningMessage("重新提交成功~");
                        } else {
                            view.showErrorMessage("视频申请失败 错误码 0x02 请联系客服反馈~");
                        }
                        // The record is reloaded whether or not the resubmission succeeded, so the
                        // view shows the server's current state.
                        loadData();
                    }
                });
    }

}
