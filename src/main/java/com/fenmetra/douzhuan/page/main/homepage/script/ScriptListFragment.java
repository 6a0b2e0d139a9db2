/*
 * Controls one tab of the script list: it loads pages of scripts for the tag given through setData
 * and keeps read marks in sync. Paging state is pageNum and pageSize. loadData restarts at page 1,
 * and loadMoreData only goes ahead after a full first page. Read marks come from the local
 * ScriptReadHistory table, loaded once at start and again whenever the detail screen posts
 * "event_update_script_read". The bus registration made in initData is removed in onDestroy.
 */
package com.fenmetra.douzhuan.page.main.homepage.script;

import com.fenmetra.douzhuan.entity.ScriptListModel;
import com.fenmetra.douzhuan.entity.ScriptReadHistory;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.utils.OrmDBHelper;
import com.fenmetra.douzhuan.utils.SchedulerProvider;
import com.flyco.tablayout.CommonTabLayout;
import com.yzk.lightweightmvc.base.BaseFragmentController;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ScriptListFragment extends BaseFragmentController<ScriptListView> implements CommonTabLayout.CommonTabLayoutSusupportFragment {
    /**
     * Tag for this tab; its "tagId" is sent with every page request. It is null until setData is
     * called.
     */
    private Map<String, String> tagMap;
    int pageSize = 30;
    /**
     * Next page to request; it only moves past 1 after a page of 30 items arrives.
     */
    int pageNum = 1;

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Called directly so read marks show before any detail is opened; the argument is not
        // used.
        updateReadState(new ScriptReadHistory());
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "event_update_script_read")
    private void updateReadState(ScriptReadHistory scriptReadHistory) {
        Observable.create(new ObservableOnSubscribe<List<Integer>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Integer>> emitter) throws Exception {
                // Each history row's tag holds a play id, and the ids become the adapter's read
                // list. Repeated reads give repeated ids, which lengthen the list but don't change
                // any row's colour.
                List<ScriptReadHistory> queryAll = OrmDBHelper.getInstance().getQueryAll(ScriptReadHistory.class);
                List<Integer> list = new ArrayList<>();
                for (ScriptReadHistory item : queryAll) {
                    list.add(item.getTag());
                }
                emitter.onNext(list);
            }
        }).compose(SchedulerProvider.applySchedulersSimple())
                .subscribe(new Observer<List<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Integer> list) {
                        view.updateRead(list);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadData() {
        // Without a tag the tab shows an empty list and stops both refresh and load-more.
        if (tagMap == null) {
            view.noMoreData();
            view.setListData(new ArrayList());
            return;
        }
        pageNum = 1;
        Model.scriptList(String.valueOf(pageNum), String.valueOf(pageSize), tagMap.get("tagId"), null)
                .subscribe(new ApiCallback<ScriptListModel>() {
                    @Override
                    public void onResult(ScriptListModel scriptListModel) {
                        List<ScriptListModel.ListBean> list = scriptListModel == null ? null : scriptListModel.getList();
                        // A page shorter than 30, the same value as pageSize, ends paging; only a
                        // full page advances pageNum. Example: 30 items set pageNum to 2, which
                        // lets loadMoreData run, while 18 items leave it at 1.
                        if (scriptListModel == null ||
                                list == null ||
                                list.isEmpty() ||
                                list.size() < 30) {
                            // The view needs a non-null list because setListData calls isEmpty on
                            // it.
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            view.noMoreData();
                        } else {
                            pageNum++;
                        }
                        view.setListData(list);
                    }
                });
    }

    public void loadMoreData() {
        // pageNum is still 1 when the first page was short or has not yet come back, so there is
        // nothing more to fetch. Once it is above 1, loadData has run with a tag, so tagMap is
        // non-null below.
        if (pageNum <= 1) {
            view.noMoreData();
            return;
        }
        Model.scriptList(String.valueOf(pageNum), String.valueOf(pageSize), tagMap.get("tagId"), null)
                .subscribe(new ApiCallback<ScriptListModel>() {
                    @Override
                    public void onResult(ScriptListModel scriptListModel) {
                        List<ScriptListModel.ListBean> list = scriptListModel == null ? null : scriptListModel.getList();
                        if (scriptListModel == null ||
                                list == null ||
                                list.isEmpty() ||
                                list.size() < 30
                        ) {
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            view.noMoreData();
                        } else {
                            pageNum++;
                        }
                        // New items are appended to the rows already shown, not swapped in for
                        // them.
                        view.addListData(list);
                    }
                });

    }

    /**
     * Must be set before loadData runs, or the tab stays empty.
     */
    public void setData(Map<String, String> tagMap) {
        this.tagMap = tagMap;
    }
}
