/*
 * View half of the search result page: it shows the incoming search tag in the input, lists
 * matching commodities in a RecyclerView with an empty-state layout, and drives paging through the
 * SmartRefreshLayout. Pull-to-refresh and the keyboard search key reset pageNum to 1 and ask the
 * controller for page 1, and load-more asks for pageNum + 1. The controller answers through
 * setSearchData or loadFailed. Only setSearchData advances pageNum, and only the refresh and
 * search paths reset it. Tapping a row opens the commodity detail page with that row's id.
 */
package com.fenmetra.douzhuan.page.searchdeatil;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.CommodityBean;
import com.fenmetra.douzhuan.page.commoditydetail.CommodityDetailActivity;
import com.fenmetra.douzhuan.page.main.homepage.commodity.CommodityAdapter;
import com.fenmetra.douzhuan.widget.SpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索详情  页面
 **/
public class SearchDetailView extends BaseView<SearchDetailActivity> {

    @BindView(R.id.tv_search_auto_input)
    AutoCompleteTextView autoInput;
    @BindView(R.id.rv_search_result)
    RecyclerView searchResult;
    @BindView(R.id.srl_search_detail)
    SmartRefreshLayout srlSearchDetail;

    /**
     * Backing list for the adapter; setSearchData clears it on refresh and appends to it on
     * load-more.
     */
    private List<CommodityBean.CommodityDetailBean> commodityDetailBeans = new ArrayList<>();
    private CommodityAdapter commodityAdapter;

    /**
     * Number of the last page shown, starting at 1.
     */
    private int pageNum = 1;

    @Override
    public void onCreated() {
        super.onCreated();
        // 商品列表.
        commodityAdapter = new CommodityAdapter(commodityDetailBeans);
        String tag = mController.getIntent().getStringExtra("tag_search");
        autoInput.setText(tag);
        // 空布局
        View emptyView = mController.getLayoutInflater().inflate(R.layout.empty_view_course_watch_record, null);
        ImageView emptyImage = emptyView.findViewById(R.id.iv_empty);
        TextView emptyText = emptyView.findViewById(R.id.tv_empty);
        emptyImage.setImageResource(R.mipmap.no_watch_record);
        emptyText.setText("无搜索结果，换个关键词试试！");
        commodityAdapter.setEmptyView(emptyView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mController);
        searchResult.setLayoutManager(linearLayoutManager);
        searchResult.addItemDecoration(new SpacesItemDecoration(mController, 1, 0, 0, 0, 28));
        searchResult.setHasFixedSize(true);
        searchResult.setItemAnimator(new DefaultItemAnimator());
        commodityAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mController, CommodityDetailActivity.class);
            // Reads the row from commodityDetailBeans at the tapped position and passes its
            // commodity id as a String extra named "id".
            intent.putExtra("id", String.valueOf(commodityDetailBeans.get(position).getCommodityId()));
            mController.startActivity(intent);
        });
        searchResult.setAdapter(commodityAdapter);

        autoInput.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false for empty text or for any action other than search leaves the event
            // to default handling, so no search is sent.
            if (TextUtils.isEmpty(autoInput.getText().toString()) || actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            InputMethodManager imm = (InputMethodManager) mController.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            mController.saveHistoryTags(autoInput.getText().toString());
            // A new keyword restarts paging, so the counter goes back to 1 before page 1 is
            // requested.
            pageNum = 1;
            mController.searchCommodity(pageNum, autoInput.getText().toString());
            return true;
        });
        // 刷新
        srlSearchDetail.autoRefresh();
        srlSearchDetail.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            mController.searchCommodity(pageNum, autoInput.getText().toString());
        });

        srlSearchDetail.setOnLoadMoreListener(refreshLayout -> {
            // Requests the next page; the counter advances only once that page has arrived.
            mController.searchCommodity(pageNum + 1, autoInput.getText().toString());
        });
        ClassicsFooter classicsFooter = new ClassicsFooter(mController);
        // A zero finish duration ends the footer's finished state at once.
        classicsFooter.setFinishDuration(0);
        srlSearchDetail.setRefreshFooter(classicsFooter);
        srlSearchDetail.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        srlSearchDetail.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
    }

    @OnClick(R.id.iv_detail_back)
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, and it closes the page.
        switch (view.getId()) {
            case R.id.iv_detail_back:
                mController.finish();
                break;
            default:
                break;
        }
    }


    public void setSearchData(boolean isLoadMore, CommodityBean commodityBean) {
        if (isLoadMore) {
            // Compares the returned page with the total page count; e.g. page 3 of 3 turns off
            // further load-more, while page 2 of 3 leaves it on.
            if (commodityBean.getPageNum() >= commodityBean.getPages()) {
                srlSearchDetail.finishLoadMoreWithNoMoreData();
            } else {
                srlSearchDetail.finishLoadMore();
            }
            // After this step pageNum matches the page that was just appended.
            pageNum++;
            commodityDetailBeans.addAll(commodityBean.getList());
            commodityAdapter.notifyDataSetChanged();
        } else {
            // A refresh replaces the whole list with the items of the first page.
            srlSearchDetail.finishRefresh();
            commodityDetailBeans.clear();
            commodityDetailBeans.addAll(commodityBean.getList());
            commodityAdapter.replaceData(commodityDetailBeans);
        }
    }

    /**
     * A failed request stops its spinner; pageNum is unchanged, so the next load-more asks for the
     * same page again.
     */
    public void loadFailed(boolean isLoadMore) {
        if (isLoadMore) {
            srlSearchDetail.finishLoadMore(false);
        } else {
            srlSearchDetail.finishRefresh(false);
        }
    }


    @Override
    public int setContentLayout() {
        return R.layout.activity_search_detail_layout;
    }
}
