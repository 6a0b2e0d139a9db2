/*
 * Drives one page of the commodity list. It reads a tag id, an apply type and an optional filter
 * bean from its arguments, and sends each page request to one of three Model queries. A nonzero
 * apply type picks the typed query; otherwise the filter bean picks the filtered query, and
 * without one the plain tag query is used. The pageNum counter is shared by refresh, loadMore and
 * the callbacks. It is bumped before each request and stepped back on failure, and a response for
 * any page other than 1 is appended by the view rather than replacing the list.
 */
package com.fenmetra.douzhuan.page.main.homepage.commodity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenmetra.douzhuan.entity.CommodityBean;
import com.fenmetra.douzhuan.entity.CommodityRequestBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.page.commoditydetail.CommodityDetailActivity;
import com.fenmetra.douzhuan.widget.InnerRecyclerView;
import com.yzk.lightweightmvc.base.BaseFragmentController;

public class CommodityDetailFragment extends BaseFragmentController<CommodityDetailView> {
    /**
     * Number of the last requested page, counted from 1. A value of 0 means no page has been
     * requested since the last reset.
     */
    private int tagId;
    private int pageNum;
    /**
     * When nonzero, the typed query is used and the filter bean is never consulted.
     */
    private int applyType;
    private CommodityRequestBean mCommodityRequestBean;

    /**
     * The filter may be null; it travels in the Bundle as a Serializable, so the bean class must
     * be Serializable.
     */
    public static CommodityDetailFragment newInstance(int tagId,int applyType,@Nullable CommodityRequestBean mCommodityRequestBean){
        CommodityDetailFragment commodityDetailFragment = new CommodityDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tagId",tagId);
        bundle.putInt("applyType",applyType);
        bundle.putSerializable("commodityRequestBean",mCommodityRequestBean);
        commodityDetailFragment.setArguments(bundle);
        return commodityDetailFragment;
    }

    @Override
    protected void initData() {
        // Without arguments the fields keep 0 and null, which leads to the plain tag query.
        if(null != getArguments()){
            tagId = getArguments().getInt("tagId");
            applyType = getArguments().getInt("applyType");
            mCommodityRequestBean = (CommodityRequestBean) getArguments().getSerializable("commodityRequestBean");
        }
        // initData runs again when the pager re-attaches this page (tags reloaded) with a new, empty
        // view, so the first page is loaded again.
        pageNum = 0;
        if(applyType != 0){
            getDataByType(++pageNum);
        } else {
            loadData();
        }

    }

    private void getData(int pageNum){
        Model.getCommodityList(pageNum,tagId).subscribe(new ApiCallback<CommodityBean>() {
            @Override
            public void onResult(CommodityBean commodityBean) {
                // Reads the field pageNum when the response arrives, not the parameter. For
                // example, refresh sets 0 and then 1, so the view gets false and replaces the
                // list; a later loadMore makes it 2, so the view appends.
                view.setCommodityList(CommodityDetailFragment.this.pageNum != 1,commodityBean);
            }

            @Override
            public void onResultError(ResponseInfo error, Throwable e) {
                super.onResultError(error, e);
                loadFailed();
            }
        });
    }

    private void getDataByType(int pageNum){
        Model.getCommodityListType(pageNum,tagId,applyType).subscribe(new ApiCallback<CommodityBean>() {
            @Override
            public void onResult(CommodityBean commodityBean) {
                view.setCommodityList(CommodityDetailFragment.this.pageNum != 1,commodityBean);
            }

            @Override
            public void onResultError(ResponseInfo error, Throwable e) {
                super.onResultError(error, e);
                loadFailed();
            }
        });
    }

    private void getDataByRequestParams(int pageNum){
        Model.getCommodityListScreen(pageNum,tagId,mCommodityRequestBean).subscribe(new ApiCallback<CommodityBean>() {
            @Override
            public void onResult(CommodityBean commodityBean) {
                view.setCommodityList(CommodityDetailFragment.this.pageNum != 1,commodityBean);
            }

            @Override
            public void onResultError(ResponseInfo error, Throwable e) {
                super.onResultError(error, e);
                loadFailed();
            }
        });
    }

    public int getApplyType(){
        return applyType;
    }

    /**
     * Swaps the filter and reloads from page 1. With a nonzero apply type the reload still uses
     * the typed query, so the new filter has no effect.
     */
    public void setRequestParams(CommodityRequestBean mCommodityRequestBean){
        this.mCommodityRequestBean = mCommodityRequestBean;
        refresh();
    }

    /**
     * Delegates to the view, so it is only usable once the view has been created.
     */
    public InnerRecyclerView getRvContent(){
        return view.getRvContent();
    }

    public void jump(CommodityBean.CommodityDetailBean bean){
        Intent intent = new Intent(getActivity(), CommodityDetailActivity.class);
        // The commodity id is sent as a String extra under "id".
        intent.putExtra("id",String.valueOf(bean.getCommodityId()));
        startActivity(intent);
    }

    public void refresh(){
        pageNum = 0;
        if(applyType != 0){
            getDataByType(++pageNum);
        } else {
            loadData();
        }
    }

    /**
     * Continues from the current counter, so the page requested is the last one plus one.
     */
    public void loadMore(){
        if(applyType != 0){
            getDataByType(++pageNum);
        } else {
            loadData();
        }
    }

    /**
     * A failed page is stepped back, so the next load-more asks for it again.
     */
    private void loadFailed(){
        pageNum--;
        view.loadFailed();
    }

    /**
     * Increments pageNum before the request; a failed request steps it back in loadFailed.
     */
    private void loadData(){
        // A null filter means the plain tag query.
        if(null == mCommodityRequestBean) {
            getData(++pageNum);
        } else {
            getDataByRequestParams(++pageNum);
        }
    }
}
