/*
 * Controller for the search entry page. initData loads the hot tags once. The controller also
 * keeps a history of up to ten terms, newest first, in historyTagBeans and saves it through
 * SPUtils under "tag_search_history". getHistory reloads that saved list into memory and pushes it
 * to the view, and it runs again after every save and whenever the page is shown again.
 */
package com.fenmetra.douzhuan.page.search;

import android.text.TextUtils;

import com.fenmetra.douzhuan.entity.TagSearchHotBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.yzk.lightweightmvc.base.BaseController;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseController<SearchView> {
    List<String> historyTagBeans = new ArrayList<>();

    @Override
    protected void initData() {
        Model.searchHotTag()
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<TagSearchHotBean>>() {
                    @Override
                    public void onResult(List<TagSearchHotBean> data) {
                        view.showHotTag(data);
                    }

                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Searches made from the results page are saved there, so reload when this page shows again.
        getHistory();
    }

    public void getHistory() {
        List<String> obj = (List<String>) SPUtils.getObj("tag_search_history");
        // When nothing is stored, the in-memory list is kept as it is and still sent to the view,
        // so an empty history hides the history section.
        if (obj != null) {
            historyTagBeans.clear();
            historyTagBeans.addAll(obj);
        }
        view.setTags(historyTagBeans);
    }

    public void clear() {
        historyTagBeans.clear();
    }

    /**
     * Moves the term to the front and caps the list at ten. For example, [a, b, c] with "b"
     * becomes [a, c] and then [b, a, c]; an eleventh entry pushes out index 10. An empty term
     * skips the edit but still saves the current list, which is how a cleared history gets stored.
     */
    public void saveHistoryTags(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            // Removals go to a copy because removing from historyTagBeans while iterating it would
            // throw ConcurrentModificationException.
            List<String> list = new ArrayList<>(historyTagBeans);
            for (String s : historyTagBeans) {
                if (tag.equals(s)) {
                    list.remove(s);
                }
            }
            historyTagBeans.clear();
            historyTagBeans.addAll(list);
            historyTagBeans.add(0, tag);
            if (historyTagBeans.size() > 10) {
                historyTagBeans.remove(10);
            }
        }
        SPUtils.saveObj("tag_search_history", historyTagBeans);
        // Reads back what was just saved and refreshes the history tags on screen.
        getHistory();
    }
}
