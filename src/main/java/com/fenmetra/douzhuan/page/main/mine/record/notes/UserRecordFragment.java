/*
 * One pager page listing the user's commodity records for a single tag. newInstance stores the tag
 * id in the arguments, and initData reads it back. The view calls getRecord with a page number,
 * and each result or failure goes back to UserRecordFragmentView. Page 1 counts as a refresh and
 * any other page as a load-more. jump opens the commodity detail screen for a tapped item.
 */
package com.fenmetra.douzhuan.page.main.mine.record.notes;

import android.content.Intent;
import android.os.Bundle;

import com.fenmetra.douzhuan.entity.CommodityBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.page.commoditydetail.CommodityDetailActivity;
import com.yzk.lightweightmvc.base.BaseFragmentController;

public class UserRecordFragment extends BaseFragmentController<UserRecordFragmentView> {

    private int tagId;

    public static UserRecordFragment newInstance(int tagId) {

        UserRecordFragment UserRecordFragment = new UserRecordFragment();
        Bundle args = new Bundle();
        args.putInt("tagId", tagId);
        UserRecordFragment.setArguments(args);
        return UserRecordFragment;
    }

    @Override
    protected void initData() {
        // Without arguments, tagId stays 0.
        if (getArguments() != null) {
            tagId = getArguments().getInt("tagId");
        }
    }

    public void getRecord(int pageNum) {
        Model.getUserCommodityRecords(pageNum, tagId)
                .subscribe(new ApiCallback<CommodityBean>() {
                    @Override
                    public void onResult(CommodityBean commodityBean) {
                        // A null body or a null list skips the view update entirely. pageNum == 1
                        // marks the reply as a refresh, so the list is replaced rather than
                        // appended.
                        if (commodityBean !=null && commodityBean.getList() !=null){
                            view.setCommodityRecord(!(pageNum == 1), commodityBean);
                        }
                    }

                    @Override
                    public void onResultError(ResponseInfo info, Throwable e) {
                        super.onResultError(info, e);
                        // pageNum != 1 tells the view whether to undo a load-more step or to end a
                        // refresh.
                        view.loadFailed(pageNum != 1);
                    }
                });
    }

    public void jump(CommodityBean.CommodityDetailBean item) {
        Intent intent = new Intent(getActivity(), CommodityDetailActivity.class);
        // The commodity id is sent as a String extra under "id".
        intent.putExtra("id", String.valueOf(item.getCommodityId()));
        startActivity(intent);
    }
}
