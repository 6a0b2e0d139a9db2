/*
 * Entry page for search, with a text field, a flow of history tags and a flow of hot tags. A
 * keyboard search, a tap on a hot tag or a tap on a history tag each open SearchDetailActivity
 * with the term in the "tag_search" extra and record the term through
 * SearchActivity.saveHistoryTags. The controller fills the hot flow once through showHotTag and
 * replaces the history flow through setTags. The delete icon clears the history and the exit text
 * closes the page.
 */
package com.fenmetra.douzhuan.page.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.TagSearchHotBean;
import com.fenmetra.douzhuan.page.searchdeatil.SearchDetailActivity;
import com.heaven7.android.dragflowlayout.DragAdapter;
import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.List;

import timber.log.Timber;

public class SearchView extends BaseView<SearchActivity> {
    @BindView(R.id.search_auto_input)
    AutoCompleteTextView autoInput;
    @BindView(R.id.iv_search_delete)
    ImageView searchDelete;
    @BindView(R.id.tv_search_title)
    TextView searchTitle;
    @BindView(R.id.dfl_search_tag)
    public DragFlowLayout dflSearchTag;
    @BindView(R.id.dfl_search_tag_hot)
    DragFlowLayout dflSearchTagHot;

    /**
     * onBindData stores each item in its view's tag; getData and the hot-tag click listener both
     * read it back from there.
     */
    private DragAdapter<TagSearchHotBean> dragHotAdapter = new DragAdapter<TagSearchHotBean>() {
        @Override
        public int getItemLayoutId() {
            return R.layout.item_drag_flow_search;
        }

        @Override
        public void onBindData(View dragView, int pos, TagSearchHotBean item) {
            if (item == null) {
                return;
            }
            TextView textView = dragView.findViewById(R.id.tv_text);
            dragView.setTag(item);
            textView.setText(item.getHotWord());
        }

        @NonNull
        @Override
        public TagSearchHotBean getData(View dragView) {
            return (TagSearchHotBean) dragView.getTag();
        }
    };


    @Override
    public int setContentLayout() {
        return R.layout.activity_search_layout;
    }

    /**
     * Same tag-based binding as the hot adapter, with the plain term string as the item.
     */
    private DragAdapter<String> dragHistoryAdapter = new DragAdapter<String>() {
        @Override
        public int getItemLayoutId() {
            return R.layout.item_drag_flow_search;
        }

        @Override
        public void onBindData(View dragView, int pos, String item) {
            if (item == null) {
                return;
            }
            TextView textView = dragView.findViewById(R.id.tv_text);
            dragView.setTag(item);
            textView.setText(item);
        }

        @NonNull
        @Override
        public String getData(View dragView) {
            return (String) dragView.getTag();
        }
    };

    @Override
    public void onCreated() {
        super.onCreated();
        // Acts only for a non-empty field and the search action: it saves the term first, then
        // opens the detail page, and returns true to consume the action.
        autoInput.setOnEditorActionListener((textView, i, keyEvent) -> {
                    if (!TextUtils.isEmpty(autoInput.getText().toString())
                            && i == EditorInfo.IME_ACTION_SEARCH) {
                        mController.saveHistoryTags(autoInput.getText().toString());
                        toDetail(autoInput.getText().toString());
                        return true;
                    }
                    return false;
                }
        );

        dflSearchTagHot.setDragAdapter(dragHotAdapter);
        dflSearchTagHot.setOnItemClickListener((parent, dragView, event, pos) -> {
            TagSearchHotBean data = (TagSearchHotBean) dragView.getTag();
            String s = data.getHotWord();
            Timber.e(s);
            toDetail(s);
            mController.saveHistoryTags(s);
            return false;
        });
        // Only the hot-tag flow is made draggable and put into drag mode at once; the history flow
        // is not.
        dflSearchTagHot.setDraggable(true);
        dflSearchTagHot.beginDrag();
        dflSearchTag.setDragAdapter(dragHistoryAdapter);
        dflSearchTag.setOnItemClickListener((parent, dragView, event, pos) -> {
            String s = (String) dragView.getTag();
            Timber.e(s);
            toDetail(s);
            mController.saveHistoryTags(s);
            return false;
        });
        // Fills the history section at creation; SearchActivity.onRestart fills it again when the
        // page comes back into view.
        mController.getHistory();
    }


    @OnClick({R.id.iv_search_delete, R.id.search_tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_delete:
                // Empties the in-memory history, then saves the empty list, because an empty term
                // skips the edit and still saves. The save's reload hides the section, and
                // setTags(null) hides it again directly.
                mController.clear();
                mController.saveHistoryTags("");
                setTags(null);
                break;
            case R.id.search_tv_exit:
                mController.finish();
                break;
            default:
                break;
        }
    }

    private void toDetail(String s) {
        Intent intent = new Intent(mController, SearchDetailActivity.class);
        intent.putExtra("tag_search", s);
        mController.startActivity(intent);

    }

    /**
     * Adds to the items already in the hot flow rather than replacing them.
     */
    public void showHotTag(List<TagSearchHotBean> data) {
        dflSearchTagHot.getDragItemManager().addItems(data);
    }

    /**
     * A null or empty list hides the title, the delete icon and the flow; otherwise all three are
     * shown and the flow's items are replaced by the given tags.
     */
    public void setTags(List<String> tags) {
        if (tags == null || tags.size() == 0) {
            searchTitle.setVisibility(View.GONE);
            searchDelete.setVisibility(View.GONE);
            dflSearchTag.setVisibility(View.GONE);
        } else {
            searchTitle.setVisibility(View.VISIBLE);
            searchDelete.setVisibility(View.VISIBLE);
            dflSearchTag.setVisibility(View.VISIBLE);

            dflSearchTag.getDragItemManager().replaceAll(tags);
        }
    }
}
