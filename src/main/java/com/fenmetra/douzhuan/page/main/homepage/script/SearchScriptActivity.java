/*
 * Controls the script search screen: it keeps a local search history in the ORM database and loads
 * result pages from Model.scriptList. search(s) stores the query, records it in the history and
 * loads page 1, and loadMoreData requests pageNum, which only moves past 1 after a full first page
 * of 30 results. Database reads, inserts and deletes run inside Observable.create on schedulers
 * from SchedulerProvider, and each pushes its result list to the view. The class registers with
 * EventBus in initData and unregisters in onDestroy; between the two, "event_update_script_read"
 * events re-read the read history so the view can mark those scripts.
 */
package com.fenmetra.douzhuan.page.main.homepage.script;

import android.text.TextUtils;

import com.fenmetra.douzhuan.entity.ScriptHistoryTag;
import com.fenmetra.douzhuan.entity.ScriptListModel;
import com.fenmetra.douzhuan.entity.ScriptReadHistory;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.utils.OrmDBHelper;
import com.fenmetra.douzhuan.utils.SchedulerProvider;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.yzk.lightweightmvc.base.BaseController;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SearchScriptActivity extends BaseController<SearchScriptView> {
    /**
     * Holds the current query, which is null until the first search; the no-argument search() runs
     * it again.
     */
    private String toString;
    int pageSize = 30;
    /**
     * The next page to request. Only loadData and the two result callbacks change it, and
     * loadMoreData refuses to run while it is 1.
     */
    int pageNum;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads every ScriptReadHistory row and turns each tag into an Integer for view.updateRead. A
     * tag that is not a number makes Integer.valueOf throw; the exception goes to the empty
     * onError, and the view is left unchanged.
     */
    @Subscriber(tag = "event_update_script_read")
    private void updateReadState(final ScriptReadHistory readHistory) {
        Observable.create(new ObservableOnSubscribe<List<Integer>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Integer>> emitter) throws Exception {
                ArrayList<ScriptReadHistory> scriptReadHistories = OrmDBHelper.getInstance().getOrmDataBase().query(ScriptReadHistory.class);
                ArrayList<Integer> list = new ArrayList<>();
                for (ScriptReadHistory h : scriptReadHistories) {
                    list.add(Integer.valueOf(h.getTag()));
                }
                emitter.onNext(list);
            }
        }).compose(SchedulerProvider.applySchedulersSimple()).subscribe(new Observer<List<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<Integer> integers) {
                view.updateRead(integers);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void initData() {
        // Registration comes before the first refresh, so read events that arrive while the screen
        // is open are received.
        EventBus.getDefault().register(this);
        loadHistory();
        // The argument is not used by the refresh.
        updateReadState(new ScriptReadHistory());
    }

    /**
     * Loads all saved queries ordered by descending Id, so the most recent entry shows first.
     */
    private void loadHistory() {
        Observable.create(new ObservableOnSubscribe<List<ScriptHistoryTag>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ScriptHistoryTag>> emitter) throws Exception {
                OrmDBHelper ormiteDB = OrmDBHelper.getInstance();
                QueryBuilder<ScriptHistoryTag> builderDesc = QueryBuilder.create(ScriptHistoryTag.class).appendOrderDescBy("Id");
                emitter.onNext(ormiteDB.getOrmDataBase().query(builderDesc));
            }
        }).compose(SchedulerProvider.applySchedulersSimple()).compose(bindToLifecycle()).subscribe(new Observer<List<ScriptHistoryTag>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<ScriptHistoryTag> scriptHistoryTags) {
                view.updateHistory(scriptHistoryTags);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Resets paging and loads only when the query is not null; an empty string still triggers a
     * load.
     */
    public void search(String s) {
        toString = s;
        pageNum = 1;
        if (toString != null) {
            loadData();
        }
    }

    /**
     * Pull-to-refresh handler: with no previous query it simply ends the refresh indicator, and
     * otherwise it reruns the last search from page 1.
     */
    public void search() {
        if (TextUtils.isEmpty(toString)) {
            view.refresh.finishRefresh();
        } else {
            search(toString);
        }
    }

    private void loadData() {
        //首先写入数据库
        insertHistory();
        //请求接口
        pageNum = 1;
        // Page 1 is requested. pageNum advances only when the page holds at least 30 items: 30
        // results set it to 2 so loadMoreData may fetch page 2, while 12 results leave it at 1 and
        // the next load-more reports no more data.
        Model.scriptList(String.valueOf(pageNum), String.valueOf(pageSize), null, toString).subscribe(new ApiCallback<ScriptListModel>() {
            @Override
            public void onResult(ScriptListModel model) {
                List<ScriptListModel.ListBean> list = model == null ? null : model.getList();
                if (model != null && list != null && !list.isEmpty() && list.size() >= 30) {
                    //更新页码,因为当前页已经加载完成了
                    pageNum++;
                } else if (list == null) {
                    // A null list from the response becomes an empty one, so the view always
                    // receives a list; an empty list is passed on unchanged.
                    list = new ArrayList<>();
                }
                view.setListData(list);
            }
        });
    }

    /**
     * Saves the current query as a new history row on an Rx scheduler, then sends the reloaded
     * history to the view.
     */
    private void insertHistory() {
        //首先写入数据库
        Observable.create(new ObservableOnSubscribe<List<ScriptHistoryTag>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ScriptHistoryTag>> emitter) throws Exception {
                OrmDBHelper ormDBHelper = OrmDBHelper.getInstance();
                ScriptHistoryTag tag = new ScriptHistoryTag();
                tag.Tag = toString;
                ormDBHelper.insert(tag);
                // Newest history first, as on opening.
                emitter.onNext(ormDBHelper.getOrmDataBase().query(QueryBuilder.create(ScriptHistoryTag.class).appendOrderDescBy("Id")));
            }
        }).compose(SchedulerProvider.applySchedulersSimple()).compose(bindToLifecycle()).subscribe(new Observer<List<ScriptHistoryTag>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<ScriptHistoryTag> scriptHistoryTags) {
                view.updateHistory(scriptHistoryTags);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void loadMoreData() {
        // Runs only after a search that filled its first page. In every other case both the
        // refresh and the load-more indicators end in the no-more-data state.
        if (!TextUtils.isEmpty(toString) && pageNum > 1) {
            Model.scriptList(String.valueOf(pageNum), String.valueOf(pageSize), null, toString).subscribe(new ApiCallback<ScriptListModel>() {
                @Override
                public void onResult(ScriptListModel model) {
                    List<ScriptListModel.ListBean> list = model == null ? null : model.getList();
                    if (model != null && list != null && !list.isEmpty()) {
                        //更新页码,因为当前页已经加载完成了
                        pageNum++;
                    } else if (list == null) {
                        list = new ArrayList<>();
                    }
                    // Appends to the list instead of replacing it. pageNum advances past any
                    // non-empty page, so the next pull asks for the following page.
                    view.addListData(list);
                }
            });
        } else {
            view.refresh.finishRefreshWithNoMoreData();
            view.refresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Deletes the stored history rows through ormDBHelper.delete, then sends whatever getQueryAll
     * returns to the view, so the history list is redrawn from the database after the delete.
     */
    public void deleteHistory() {
        Observable.create(new ObservableOnSubscribe<List<ScriptHistoryTag>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ScriptHistoryTag>> emitter) throws Exception {
                OrmDBHelper ormDBHelper = OrmDBHelper.getInstance();
                ormDBHelper.delete(ScriptHistoryTag.class);
                emitter.onNext(ormDBHelper.getQueryAll(ScriptHistoryTag.class));
            }
        }).compose(SchedulerProvider.applySchedulersSimple()).compose(bindToLifecycle()).subscribe(new Observer<List<ScriptHistoryTag>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<ScriptHistoryTag> scriptHistoryTags) {
                view.updateHistory(scriptHistoryTags);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
