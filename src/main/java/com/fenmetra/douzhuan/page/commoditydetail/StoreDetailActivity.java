/*
 * Controller for a merchant page. initData fetches the merchant header by the id extra, shows it,
 * then loads page 1 of products with sort tag 1. initList(id, tagId, pageNum) stores the id and
 * tag so loadMore can request the next page with the same filters, and onTag restarts from page 1
 * with a new tag. Products are only requested after the header loads, and results go to
 * StoreDetailView.
 */
package com.fenmetra.douzhuan.page.commoditydetail;

import android.content.Intent;

import com.fenmetra.douzhuan.entity.CommodityBean;
import com.fenmetra.douzhuan.entity.MerchantDetailBean;
import com.fenmetra.douzhuan.entity.TagBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.yzk.lightweightmvc.base.BaseController;

import java.util.List;

public class StoreDetailActivity extends BaseController<StoreDetailView> implements StoreDetailAdapter.ClickShort {
    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        Model.getmerchantDetail(id)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<MerchantDetailBean>() {
                    @Override
                    public void onResult(MerchantDetailBean info) {
                        view.loadHeaderData(info);
                        // Tag id 1 matches the first tag the header builds, which starts selected.
                        initList(id, String.valueOf(1), 1);
                    }

                    @Override
                    public void onResultError(ResponseInfo result, Throwable e) {
                        // A failed header load closes the page, and no products are requested.
                        finish();
                        super.onResultError(result, e);
                        view.loadDataError();
                    }
                });
    }

    private String id;
    private String sortType;

    private void initList(String id, String tagId, int pageNum) {
        this.id = id;
        this.sortType = tagId;
        Model.getmerchantCommoditys(pageNum, id, tagId)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<CommodityBean>() {
                    @Override
                    public void onResult(CommodityBean info) {
                        if (info != null) {
                            List<CommodityBean.CommodityDetailBean> list = info.getList();
                            if (list != null) {
                                // Page 1 replaces the list; later pages append.
                                if (pageNum > 1) {
                                    view.addData(info);
                                } else {
                                    view.loadListData(info);
                                }
                                // A page with fewer than 30 items is treated as the last one,
                                // while a full page advances the stored page number. For example,
                                // page 1 with 30 items sets pageNum to 2, and page 2 with 12 items
                                // disables load more.
                                if (list.size() < 30) {
                                    view.disableLoadMore(pageNum);
                                } else {
                                    StoreDetailActivity.this.pageNum = pageNum+1;
                                }
                            } else {
                                view.loadDataError();
                                view.disableLoadMore(pageNum);
                            }
                        }else {
                            view.loadDataError();
                            view.disableLoadMore(pageNum);
                        }
                    }

                    @Override
                    public void onResultError(ResponseInfo result, Throwable e) {
                        super.onResultError(result, e);
                        view.loadDataError();

                    }
                });
    }

    /**
     * Full reload of the header and page 1, which also rebuilds the tags with the first one
     * selected.
     */
    public void initList() {
        initData();
    }

    /**
     * Uses the id and tag of the last request, and the page number advanced after the last full
     * page.
     */
    public void loadMore() {
        initList(id,sortType,pageNum);
    }

    int pageNum = 1;
    public void junp(CommodityBean.CommodityDetailBean commodityDetailBean) {
        Intent intent = new Intent(this, CommodityDetailActivity.class);
        intent.putExtra("id", String.valueOf(commodityDetailBean.getCommodityId()));
        startActivity(intent);
    }

    @Override
    public void onTag(TagBean tag) {
        // Switching tag restarts from page 1 with the same merchant id.
        initList(id,String.valueOf(tag.getTagId()),1);
    }
}
