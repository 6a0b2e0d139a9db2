/*
 * Controller of the search result page: on start it reads the "tag_search" intent extra and
 * requests page 1. The view's refresh, load-more and keyboard-search actions also go through
 * searchCommodity, whose callbacks hand the result or the failure back to the view.
 * saveHistoryTags keeps the recent search terms in SPUtils under "tag_search_history".
 */
package com.fenmetra.douzhuan.page.searchdeatil;

import android.text.TextUtils;

import com.fenmetra.douzhuan.entity.CommodityBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.yzk.lightweightmvc.base.BaseController;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索详情  页面
 **/
public class SearchDetailActivity extends BaseController<SearchDetailView> {
    /**
     * Holds the history list as last read from SPUtils; saveHistoryTags replaces it on every call
     * before editing it.
     */
    List<String> historyTagBeans = new ArrayList<>();

    @Override
    protected void initData() {
        String tag = getIntent().getStringExtra("tag_search");
        searchCommodity(1, tag);
    }

    /**
     * 搜索商品
     */
    public void searchCommodity(int pageNum, String tag) {
        Model.searchCommodity(pageNum, tag)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<CommodityBean>() {
                    @Override
                    public void onResult(CommodityBean commodityBean) {
                        // Any page other than 1 counts as a load-more, so the view appends; e.g.
                        // page 3 appends its items, while page 1 replaces the list.
                        view.setSearchData(pageNum != 1, commodityBean);
                    }

                    @Override
                    public void onResultError(ResponseInfo info, Throwable e) {
                        super.onResultError(info, e);
                        view.loadFailed(pageNum != 1);
                    }
                });
    }

    /**
     * 保存  标签历史记录
     */
    public void saveHistoryTags(String tag) {
        historyTagBeans = (List<String>) SPUtils.getObj("tag_search_history");
        if (!TextUtils.isEmpty(tag)) {
            // Works on a copy so matches can be removed while the original is iterated; for
            // history [a, b, c] and tag b the result becomes [b, a, c].
            List<String> newList = new ArrayList<>(historyTagBeans);
            // 去重
            for (String s : historyTagBeans) {
                if (tag.equals(s)) {
                    newList.remove(s);
                }
            }
            historyTagBeans.clear();
            historyTagBeans.addAll(newList);
            historyTagBeans.add(0, tag);
            // Drops the entry at index 10, which is the oldest one once the new tag has gone to
            // the front.
            if (historyTagBeans.size() > 10) {
                historyTagBeans.remove(10);
            }
        }
        // Saves even when the tag is empty, which writes back the list exactly as it was read.
        SPUtils.saveObj("tag_search_history", historyTagBeans);
    }
}
