/*
 * Drives the script search screen: text typed into the field is debounced through a Handler and
 * then handed to the controller's search. Results come back through setListData for a fresh page
 * and addListData for further pages. A header of history tags sits above the list, and an empty
 * view is shown when a search finds nothing. Tapping a history tag copies its text into the field,
 * which restarts the same debounced search. onCreated must run before anything else, because it
 * creates the adapter, the header, the empty view and popBox that the other methods use.
 */
package com.fenmetra.douzhuan.page.main.homepage.script;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.ScriptHistoryTag;
import com.fenmetra.douzhuan.entity.ScriptListModel;
import com.google.android.flexbox.FlexboxLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class SearchScriptView extends BaseView<SearchScriptActivity> implements TextWatcher, View.OnClickListener {

    @BindView(R.id.text)
    EditText text;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Not bound by ButterKnife; it is looked up inside the inflated header in onCreated, so it
     * stays null until then.
     */
    FlexboxLayout popBox;

    private ScriptListAdpater scriptListAdpater;
    private View emptyView;
    private View historyView;

    @Override
    public int setContentLayout() {
        return R.layout.activity_search_script_layout;

    }

    @Override
    public void onCreated() {
        list.setLayoutManager(new LinearLayoutManager(mController));
        scriptListAdpater = new ScriptListAdpater();
        list.setAdapter(scriptListAdpater);
        cancle.setOnClickListener(v-> mController.finish());
        text.addTextChangedListener(this);

        refresh.setOnRefreshListener(refreshLayout -> mController.search());
        refresh.setOnLoadMoreListener(refreshLayout -> mController.loadMoreData());
        // Inflated once and reused: setListData attaches it through the adapter when a result is
        // empty, and removeEmptyView detaches it again.
        emptyView = mController.getLayoutInflater().inflate(R.layout.empty_view_search_script, null, false);
        historyView = mController.getLayoutInflater().inflate(R.layout.header_view_search_script, null, false);

        // The header holding the history tags stays in the adapter; showHeader and hideHeader only
        // toggle its visibility.
        scriptListAdpater.setHeaderView(historyView);
        popBox = historyView.findViewById(R.id.box);

        historyView.findViewById(R.id.delete_history).setOnClickListener(v -> mController.deleteHistory());
        scriptListAdpater.notifyDataSetChanged();

        // Only IME_ACTION_DONE does anything, by hiding the keyboard; searching is driven by text
        // changes, not by this key. Returning true for every action consumes the event.
        text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                switch (i)
                {
                    case EditorInfo.IME_ACTION_UNSPECIFIED:
                        break;
                    case EditorInfo.IME_ACTION_NONE:
                        break;
                    case EditorInfo.IME_ACTION_GO:
                        break;
                    case EditorInfo.IME_ACTION_SEARCH:

                        break;
                    case EditorInfo.IME_ACTION_SEND:
                        break;
                    case EditorInfo.IME_ACTION_NEXT:
                        break;
                    case EditorInfo.IME_ACTION_DONE:
                        hideInput();
                        break;
                    case EditorInfo.IME_ACTION_PREVIOUS:
                        break;
                }
                return true;
            }
        });
    }

    private void setPopData(List<ScriptHistoryTag>  tagList) {
        // The box is rebuilt from scratch on each call, so an empty list leaves no tags and
        // repeated calls do not pile up duplicates.
        popBox.removeAllViews();
        for (int i = 0; i < tagList.size(); i++) {

            TextView tv = createTagView(tagList.get(i).Tag);
            popBox.addView(tv);
        }
    }

    @NotNull
    private TextView createTagView(String tagList) {
        TextView tv = new TextView(mController);
        tv.setText(tagList);
        tv.setTextSize(14);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,FlexboxLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = QMUIDisplayHelper.dp2px(mController,4);
        layoutParams.leftMargin = QMUIDisplayHelper.dp2px(mController,4);
        layoutParams.bottomMargin = QMUIDisplayHelper.dp2px(mController,10);
        tv.setPadding(QMUIDisplayHelper.dp2px(mController,16),QMUIDisplayHelper.dp2px(mController,8),QMUIDisplayHelper.dp2px(mController,16),QMUIDisplayHelper.dp2px(mController,8));
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        tv.setBackground(mController.getResources().getDrawable(R.drawable.bg_eeeeee_radius16));
        tv.setLayoutParams(layoutParams);
        tv.setOnClickListener(this);
        tv.setTextColor(Color.BLACK);

        return tv;
    }


    private void hideHeader() {
        historyView.setVisibility(View.GONE);
    }
    private void showHeader() {
        historyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    // Runs the search once typing has paused (message posted with a delay from onTextChanged)
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The message code is shared with onTextChanged. Whitespace-only input counts as
            // empty: "  " shows the header, clears the list and calls search(null), while " abc "
            // hides the header and calls search("abc").
            if (msg.what == -11086) {
                Editable text = SearchScriptView.this.text.getText();
                if (text == null || TextUtils.isEmpty(text) || TextUtils.isEmpty(text.toString().trim())) {
                    removeEmptyView();
                    showHeader();
                    // Clearing and notifying here makes old results disappear at once, before
                    // search(null) returns anything.
                    scriptListAdpater.getData().clear();
                    scriptListAdpater.notifyDataSetChanged();
                    mController.search(null);
                } else {
                    hideHeader();
                    mController.search(text.toString().trim());
                }
            }
        }
    };
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Timber.e("onTextChanged");
        // Dropping the pending message before posting a new one restarts the 500 ms timer. Typing
        // "a", "b", "c" in quick succession therefore fires one search, 500 ms after the last key.
        handler.removeMessages(-11086);
            handler.sendEmptyMessageDelayed(-11086, 500);
    }

    /**
     * Handles a first page or a refresh. An empty list ends both refresh and load-more with no
     * more data and shows the empty view. A non-empty list first detaches the empty view so it
     * cannot linger above the new rows.
     */
    public void setListData(List<ScriptListModel.ListBean> listBeanList) {
        if (listBeanList.isEmpty()) {
            refresh.finishRefreshWithNoMoreData();
            refresh.finishLoadMoreWithNoMoreData();
            scriptListAdpater.setNewData(listBeanList);
            scriptListAdpater.setEmptyView(emptyView);
        } else {
            removeEmptyView();
            scriptListAdpater.setNewData(listBeanList);
            refresh.finishRefresh();
        }
    }

    private void removeEmptyView() {
        // Detaches the empty view from whatever parent the adapter gave it; when it is not
        // attached, the parent is null and nothing happens.
        ViewGroup parent = (ViewGroup) emptyView.getParent();
        if (parent != null) {
            parent.removeView(emptyView);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Appends a further page. An empty page stops both refresh and load-more as having no more
     * data, and a non-empty one just ends the load-more spinner.
     */
    public void addListData(List<ScriptListModel.ListBean> listBeanList) {
        scriptListAdpater.addData(listBeanList);
        if (listBeanList.isEmpty()) {
            refresh.finishRefreshWithNoMoreData();
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore();
        }
    }

    public void updateHistory(List<ScriptHistoryTag> tagList) {
        setPopData(tagList);
    }

    @Override
    public void onClick(View v) {
        // The cast relies on only tag TextViews using this listener. setText fires onTextChanged,
        // so a search follows 500 ms later; setSelection puts the cursor after the copied text.
        TextView tv = (TextView) v;
        CharSequence text1 = tv.getText();
        text.setText(text1);
        text.setSelection(text1.length());
    }

    public void updateRead(List<Integer> readList) {
        // Passes the read entries to the adapter, which decides how to mark them.
        scriptListAdpater.updateRead(readList);
    }
}
