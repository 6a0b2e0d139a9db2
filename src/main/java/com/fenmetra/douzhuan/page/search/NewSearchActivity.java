/*
 * Runs a paged market search for the results screen. search(name) stores the term, asks for page 1
 * and replaces the view's list, and loadMore asks for the stored page with the stored term and
 * appends to it. A response of 30 or more items moves pageNum forward. A shorter list or a null
 * body sets pageNum to -1 and tells the view there is no more data. reset puts the page back to 1
 * and drops the term, so search must run again before loadMore has a term to send.
 */
package com.fenmetra.douzhuan.page.search;

import com.fenmetra.douzhuan.entity.MarketBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.yzk.lightweightmvc.base.BaseController;

import java.util.List;

public class NewSearchActivity extends BaseController<NewSearchView> {

    private String name;
    /**
     * Page number for the next request: 1 after search or reset, raised by one after each full
     * page, and -1 once a short page or null body has arrived.
     */
    int pageNum;

    @Override
    protected void initData() {

    }

    public void search(String name) {
        this.name = name;
        pageNum = 1;
        Model.getMarketList(pageNum, name)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<MarketBean>() {
                    @Override
                    public void onResult(MarketBean data) {
                        if (data != null) {
                            List<MarketBean.MarketListBean> list = data.getList();
                            // Thirty items count as a full page. For example, 30 items set pageNum
                            // to 2 and replace the list, while 12 items are shown and then pageNum
                            // becomes -1 and the view shows the no-more state.
                            if (list != null && list.size() >= 30) {
                                pageNum++;
                                view.setListData(list);
                            } else {
                                // A body whose list is null falls through both branches, so
                                // neither the view nor pageNum changes.
                                if (list != null) {
                                    view.setListData(list);
                                    pageNum = -1;
                                    view.setNoMore();
                                }
                            }
                        } else {
                            pageNum = -1;
                            view.setNoMore();
                        }

                    }

                });

    }

    public void reset() {
        pageNum = 1;
        name = null;
    }

    public void loadMore() {
        // Sends whatever pageNum the last response left, together with the term stored by search.
        Model.getMarketList(pageNum, name)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<MarketBean>() {
                    @Override
                    public void onResult(MarketBean data) {
                        if (data != null) {
                            List<MarketBean.MarketListBean> list = data.getList();
                            if (list != null && list.size() >= 30) {
                                pageNum++;
                                view.addListData(list);
                            } else {
                                if (list != null) {
                                    view.addListData(list);
                                    pageNum = -1;
                                    view.setNoMore();
                                }
                            }
                        } else {
                            pageNum = -1;
                            view.setNoMore();
                        }

                    }

                    // On failure pageNum is left as it was, so the next load-more asks for the
                    // same page again; the view only ends its loading state.
                    @Override
                    public void onResultError(ResponseInfo info, Throwable e) {
                        super.onResultError(info, e);
                        view.loadFailed();
                    }
                });
    }

}
