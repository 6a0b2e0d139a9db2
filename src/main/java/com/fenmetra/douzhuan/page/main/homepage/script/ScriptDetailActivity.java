/*
 * Shows one script passed in the "obj" extra, reports the read to the server and records it
 * locally. The local record is inserted through the scheduler transformer and then posted on the
 * "event_update_script_read" bus tag. ScriptListFragment listens on that tag, so list rows turn
 * grey.
 */
package com.fenmetra.douzhuan.page.main.homepage.script;

import android.content.Intent;

import com.fenmetra.douzhuan.entity.ScriptListModel;
import com.fenmetra.douzhuan.entity.ScriptReadHistory;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.utils.OrmDBHelper;
import com.fenmetra.douzhuan.utils.SchedulerProvider;
import com.yzk.lightweightmvc.base.BaseController;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.simple.eventbus.EventBus;

public class ScriptDetailActivity extends BaseController<ScriptDetailView> {
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (!intent.hasExtra("obj")) {
            this.finish();
            return;
        }
        // The extra is the serialized list item put there by ScriptListAdpater's click listener.
        final ScriptListModel.ListBean obj = (ScriptListModel.ListBean) intent.getSerializableExtra("obj");
        view.loadData(obj);
        // The server call's result is not consumed here.
        Model.readPlay(String.valueOf(obj.getPlayId()))
                .compose(bindToLifecycle())
                .subscribe();
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            ScriptReadHistory scriptReadHistory = new ScriptReadHistory();
            scriptReadHistory.setTag(obj.getPlayId());
            OrmDBHelper.getInstance().insert(scriptReadHistory);
            EventBus.getDefault().post(scriptReadHistory, "event_update_script_read");

        })
                .compose(SchedulerProvider.applySchedulersSimple())
                .subscribe();
    }
}
