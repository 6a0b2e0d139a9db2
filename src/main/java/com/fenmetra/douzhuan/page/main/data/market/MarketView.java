/*
 * Drives a market data screen inside a fragment: a paged list of commodity rows with a summary
 * header, shown in a RecyclerView inside a pull-to-refresh layout, plus two drop-down filters for
 * date range and order status. Filter state lives in dayDiff, tkStatus and mTbUid, and every
 * refresh, load-more or filter pick sends the controller both a summary request and a list request
 * built from them. The controller answers through setMarketList, setMarketCollectBean, loadFailed
 * and setErrorData, where isLoad tells an appended page from a fresh first page. initView builds
 * the adapter, the empty view and both popups, and the later callbacks use them, so they rely on
 * initView having run first.
 */
package com.fenmetra.douzhuan.page.main.data.market;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.entity.MarketBean;
import com.fenmetra.douzhuan.entity.MarketCollectBean;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.page.main.data.account.AccountManagerActivity;
import com.fenmetra.douzhuan.page.main.data.shop_data_detail.ShopDataDetailActivity;
import com.fenmetra.douzhuan.page.main.mine.customer.WeChatCustomerActivity;
import com.fenmetra.douzhuan.page.vip.VipActivity;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yzk.lightweightmvc.base.BaseFragmentView;
import com.yzk.lightweightmvc.base.SuperApp;

import java.util.ArrayList;
import java.util.List;

public class MarketView extends BaseFragmentView<MarketFragment> {
    @BindView(R.id.rl_screen_head)
    RelativeLayout screenHead;
    @BindView(R.id.refresh_market)
    SmartRefreshLayout refreshMarket;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_order_status)
    TextView screenOrderStatus;
    @BindView(R.id.tv_screen_today)
    TextView screenToday;

    /**
     * Summary figures for the header row; null until setMarketCollectBean is called, and passed to
     * the adapter as it is.
     */
    private MarketCollectBean marketCollectBean;

    /**
     * Backing list handed to the adapter; item clicks read from it by position, so it must stay in
     * step with the rows the adapter shows.
     */
    private List<MarketBean.MarketListBean> list = new ArrayList<>();
    private CommodityDataAdapter commodityDataAdapter;

    private PopupWindow screenDateWindow;
    private PopupWindow screenOrderWindow;

    /**
     * Last account selection given to setTaoBaoId; forwarded unchanged under "tagId" when the
     * account screen is opened.
     */
    private DouYinScreenBean douYinScreenBean;
    /**
     * Account id sent with every request; an empty string after setTaoBaoId(null), and null before
     * setTaoBaoId is ever called.
     */
    private String mTbUid;
    /**
     * Date string from the last date pick; the refresh, load-more and status handlers compute it
     * again from dayDiff instead.
     */
    private String time;
    private Button btTaoBao;
    private TextView tvEmpty;
    /**
     * Status filter sent with every request; -1 pairs with the comprehensive label and is the
     * starting value.
     */
    private int tkStatus = -1;
    /**
     * Day offset passed to CommonUtils.getTimeDay for every request; the date menu sets 0, 1, 7 or
     * 30, and it starts at 0.
     */
    private int dayDiff;
    /**
     * Page last requested: reset to 1 by a refresh or filter change, raised by load-more, lowered
     * again by loadFailed.
     */
    private int pageNum = 1;


    @Override
    protected View setContentLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_market, container, false);
    }

    @Override
    protected void initView() {
        // Created before initEmptyView runs, because that method ends by installing the empty view
        // on this adapter.
        commodityDataAdapter = new CommodityDataAdapter(mController.getActivity(), list);
        initEmptyView();

        rvData.setLayoutManager(new LinearLayoutManager(mController.getActivity()));
        rvData.setHasFixedSize(true);
        rvData.setAdapter(commodityDataAdapter);

        // Passes null here unless a summary has already arrived; setMarketCollectBean pushes the
        // real value later.
        commodityDataAdapter.setHeadData(marketCollectBean);
        commodityDataAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mController.getActivity(), ShopDataDetailActivity.class);
            // The position indexes list directly, so this relies on list matching the adapter's
            // rows.
            intent.putExtra("shop_detail", list.get(position));
            mController.startActivity(intent);

        });
        // Toggles whether private figures are shown and redraws the list
        commodityDataAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Reading the stored flag and writing back its inverse flips it on each tap, e.g.
            // false becomes true.
            boolean b = SPUtils.getBooleanValue("is_see_privacy");
            SPUtils.putBooleanValue("is_see_privacy", !b);
            commodityDataAdapter.notifyDataSetChanged();
        });
        initScreenDate();
        initStatusScreen();

        refreshMarket.setOnRefreshListener(refreshLayout -> {
            // A refresh goes back to page 1 and resends both summary and list with the current
            // filters, so the next load-more asks for page 2.
            pageNum = 1;
            mController.getMarketCollect(tkStatus, CommonUtils.getTimeDay(dayDiff), mTbUid);
            mController.getMarketList(pageNum, tkStatus, CommonUtils.getTimeDay(dayDiff), mTbUid);
        });
        // pageNum goes up before the request is sent; loadFailed lowers it again if the request
        // fails.
        refreshMarket.setOnLoadMoreListener(refreshLayout -> mController.getMarketList(++pageNum, tkStatus, CommonUtils.getTimeDay(dayDiff), mTbUid));

    }

    private void initEmptyView() {
        View emptyView = mController.getLayoutInflater().inflate(R.layout.empty_view_no_video_data, null);
        FrameLayout layout = emptyView.findViewById(R.id.fl_service_root);
        SettingBean settingBean = MemoryCacheDou.getObject("settings", SettingBean.class);
        // The service panel shows only when settings are cached, getDataBlank() equals "1", and
        // the stored sp_data_blank flag is still false; every other case hides it.
        if (settingBean != null && settingBean.getDataBlank().equals("1")) {
            boolean is_isBack = SPUtils.getBooleanValue("sp_data_blank");
            if (!is_isBack) {
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
            }
        } else {
            layout.setVisibility(View.GONE);
        }
        ImageView imageView = emptyView.findViewById(R.id.iv_empty);
        tvEmpty = emptyView.findViewById(R.id.tv_empty);
        emptyView.findViewById(R.id.tv_empty_data).setVisibility(View.GONE);
        Button button = emptyView.findViewById(R.id.bt_buy_vip);
        btTaoBao = emptyView.findViewById(R.id.bt_reClick);
        imageView.setImageResource(R.mipmap.no_attention_src);
        tvEmpty.setText("赶紧添加自己想要的吧");
        button.setVisibility(View.GONE);
        btTaoBao.setVisibility(View.VISIBLE);
        btTaoBao.setText("授权淘宝联盟");
        // With a bound account the button is hidden and the plain no-items text shown; without one
        // the image and text change and the button calls WebViewActivity.taoBaoAuthorization with
        // the current user id.
        if (UserUtils.isBindTaoBao()) {
            btTaoBao.setVisibility(View.GONE);
            tvEmpty.setText("暂无商品");
        } else {
            imageView.setImageDrawable(mController.getResources().getDrawable(R.mipmap.no_record));
            btTaoBao.setVisibility(View.VISIBLE);
            btTaoBao.setOnClickListener(v -> WebViewActivity.taoBaoAuthorization(UserUtils.getUserBean().getUser().getUserId()));
            tvEmpty.setText("还未授权淘宝联盟，无法查看数据");
        }

        emptyView.findViewById(R.id.iv_close_service).setOnClickListener(v -> {
            // Storing the flag keeps the panel hidden in any empty view built later, since the
            // check above reads it each time.
            SPUtils.putBooleanValue("sp_data_blank", true);
            layout.setVisibility(View.GONE);
        });

        emptyView.findViewById(R.id.tv_service_kefu).setOnClickListener(v -> {
            Intent intent = new Intent(mController.getActivity(), WeChatCustomerActivity.class);
            mController.startActivity(intent);
        });

        // tvEmpty and btTaoBao are kept as fields so setMarketList and setErrorData can change
        // this installed view's text and button later.
        commodityDataAdapter.setEmptyView(emptyView);
    }


    private void initScreenDate() {
        // Full-width popup whose height wraps the menu; with outside touches enabled, tapping
        // elsewhere dismisses it and runs the dismiss listener below.
        screenDateWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ScreenMenuPopWindow popWindow = new ScreenMenuPopWindow(mController.getActivity());
        // Menu type 1 holds the date choices; initStatusScreen uses type 0 with the same callback
        // names.
        popWindow.setMenuType(1);
        popWindow.setOnScreenMenuClickListener(new ScreenMenuPopWindow.OnScreenMenuClickListener() {
            @Override
            public void clickToDay() {
                screenToday.setText(mController.getActivity().getResources().getString(R.string.today));
                // Each date choice records its offset, resets to page 1, refetches the summary and
                // the first page with the status filter left as it is, then closes the popup.
                dayDiff = 0;
                pageNum = 1;
                time = CommonUtils.getTimeDay(dayDiff);
                mController.getMarketCollect(tkStatus, time, mTbUid);
                mController.getMarketList(1, tkStatus, time, mTbUid);
                screenDateWindow.dismiss();
            }

            @Override
            public void clickYesterday() {
                screenToday.setText(mController.getActivity().getResources().getString(R.string.yesterday));
                dayDiff = 1;
                pageNum = 1;
                time = CommonUtils.getTimeDay(dayDiff);
                mController.getMarketCollect(tkStatus, time, mTbUid);
                mController.getMarketList(1, tkStatus, time, mTbUid);
                screenDateWindow.dismiss();
            }

            @Override
            public void clickThisWeek() {
                screenToday.setText(mController.getActivity().getResources().getString(R.string.this_week));
                dayDiff = 7;
                pageNum = 1;
                time = CommonUtils.getTimeDay(dayDiff);
                mController.getMarketCollect(tkStatus, time, mTbUid);
                mController.getMarketList(1, tkStatus, time, mTbUid);
                screenDateWindow.dismiss();
            }

            @Override
            public void clickThisMonth() {
                screenToday.setText(mController.getActivity().getResources().getString(R.string.this_month));
                dayDiff = 30;
                pageNum = 1;
                time = CommonUtils.getTimeDay(dayDiff);
                mController.getMarketCollect(tkStatus, time, mTbUid);
                mController.getMarketList(1, tkStatus, time, mTbUid);
                screenDateWindow.dismiss();
            }

            @Override
            public void clickFive() {

            }

            @Override
            public void clickSix() {

            }
        });
        screenDateWindow.setOutsideTouchable(true);
        screenDateWindow.setContentView(popWindow);
        screenDateWindow.setOnDismissListener(() -> {
            Drawable drawable = ContextCompat.getDrawable(mController.getActivity(), R.mipmap.data_more);
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set first
            // or the icon does not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            screenToday.setCompoundDrawables(null, null, drawable, null);
            // Clearing the selected state here is what lets onViewClicked open this popup again.
            screenToday.setSelected(false);
        });
    }


    private void initStatusScreen() {
        screenOrderWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final ScreenMenuPopWindow popWindow = new ScreenMenuPopWindow(mController.getActivity());
        // Type 0 reuses the date callback names for statuses: clickToDay sends -1, clickYesterday
        // 12, clickThisWeek 0 and clickThisMonth 3, each next to the label it shows.
        popWindow.setMenuType(0);
        popWindow.setOnScreenMenuClickListener(new ScreenMenuPopWindow.OnScreenMenuClickListener() {
            @Override
            public void clickToDay() {
                screenOrderStatus.setText(mController.getActivity().getResources().getString(R.string.comprehensive));
                tkStatus = -1;
                pageNum = 1;
                // Status changes keep the current date range by computing the date from dayDiff,
                // not from the time field.
                mController.getMarketCollect(tkStatus, CommonUtils.getTimeDay(dayDiff), mTbUid);
                mController.getMarketList(1, tkStatus, CommonUtils.getTimeDay(dayDiff), mTbUid);
                screenOrderWindow.dismiss();
            }

            @Override
            public void clickYesterday() {
                screenOrderStatus.setText(mController.getActivity().getResources().getString(R.string.paid));
                tkStatus = 12;
                pageNum = 1;
                mController.getMarketCollect(tkStatus, CommonUtils.getTimeDay(dayDiff), mTbUid);
                mController.getMarketList(1, tkStatus, CommonUtils.getTimeDay(dayDiff), mTbUid);
                screenOrderWindow.dismiss();
            }

            @Override
            public void clickThisWeek() {
                screenOrderStatus.setText(mController.getActivity().getResources().getString(R.string.unpaid));
                tkStatus = 0;
                pageNum = 1;
                mController.getMarketCollect(tkStatus, CommonUtils.getTimeDay(dayDiff), mTbUid);
                mController.getMarketList(1, tkStatus, CommonUtils.getTimeDay(dayDiff), mTbUid);
                screenOrderWindow.dismiss();
            }

            @Override
            public void clickThisMonth() {
                screenOrderStatus.setText(mController.getActivity().getResources().getString(R.string.settled));
                tkStatus = 3;
                pageNum = 1;
                mController.getMarketCollect(tkStatus, CommonUtils.getTimeDay(dayDiff), mTbUid);
                mController.getMarketList(1, tkStatus, CommonUtils.getTimeDay(dayDiff), mTbUid);
                screenOrderWindow.dismiss();
            }

            @Override
            public void clickFive() {

            }

            @Override
            public void clickSix() {


            }
        });
        screenOrderWindow.setOutsideTouchable(true);
        screenOrderWindow.setContentView(popWindow);
        // Mirrors the date popup: restores the arrow icon and clears the selected state so the
        // status menu can be opened again.
        screenOrderWindow.setOnDismissListener(() -> {
            Drawable drawable = ContextCompat.getDrawable(mController.getActivity(), R.mipmap.data_more);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            screenOrderStatus.setCompoundDrawables(null, null, drawable, null);
            screenOrderStatus.setSelected(false);
        });
    }


    /**
     * The selected state stops a popup already showing from being opened twice; it is set here and
     * cleared only by each popup's dismiss listener.
     */
    @OnClick({R.id.tv_screen_today, R.id.tv_order_status, R.id.tv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_screen_today:
                if (!screenToday.isSelected()) {
                    // Both popups are anchored under the same header row, so each menu drops from
                    // the same place.
                    screenDateWindow.showAsDropDown(screenHead);
                    Drawable drawable = ContextCompat.getDrawable(mController.getActivity(), R.mipmap.data_dismiss);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    screenToday.setCompoundDrawables(null, null, drawable, null);
                    screenToday.setSelected(true);
                }
                break;
            case R.id.tv_order_status:
                if (!screenOrderStatus.isSelected()) {
                    screenOrderWindow.showAsDropDown(screenHead);
                    Drawable drawable = ContextCompat.getDrawable(mController.getActivity(), R.mipmap.data_dismiss);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    screenOrderStatus.setCompoundDrawables(null, null, drawable, null);
                    screenOrderStatus.setSelected(true);
                }
                break;
            case R.id.tv_screen:
                Intent intent = new Intent(mController.getActivity(), AccountManagerActivity.class);
                // Sends account type 0 and the current selection, which is null if setTaoBaoId has
                // not been given one.
                intent.putExtra("intent_account_type", 0);
                intent.putExtra("tagId", douYinScreenBean);
                mController.startActivity(intent);
                break;
        }

    }

    public void setMarketList(boolean isLoad, MarketBean marketBean) {
        // Any reply that reaches here resets the empty view to the plain no-items text, hides the
        // button and shows the list and header again.
        tvEmpty.setText("暂无商品");

        setEmptyStatus();
        btTaoBao.setVisibility(View.GONE);

        // Stopping the refresh spinner on both paths covers a reply that answers either a
        // pull-to-refresh or a load-more.
        refreshMarket.finishRefresh();
        if (isLoad) {
            // When the returned page reaches the page count, load-more is closed: page 3 of 3 ends
            // loading, while page 2 of 3 leaves it open.
            if (marketBean.getPageNum() >= marketBean.getPages()) {
                refreshMarket.finishLoadMoreWithNoMoreData();
            } else {
                refreshMarket.finishLoadMore();
            }
            // Appending keeps earlier pages in list, and the adapter is told to redraw all of
            // them.
            list.addAll(marketBean.getList());
            commodityDataAdapter.notifyDataSetChanged();
        } else {
            // First page: list is emptied and refilled so item clicks match the adapter's new
            // rows, and setNoMoreData(false) reopens load-more that an earlier last page closed.
            list.clear();
            list.addAll(marketBean.getList());
            commodityDataAdapter.replaceData(marketBean.getList());
            refreshMarket.setNoMoreData(false);
        }
    }

    /**
     * A failed request stops the spinners; a failed load-more steps pageNum back, so the next
     * load-more asks for the same page again.
     */
    public void loadFailed(boolean isLoad) {
        if (isLoad) {
            pageNum--;
        }
        refreshMarket.finishRefresh();
        refreshMarket.finishLoadMore();
    }

    /**
     * Shows the list and the filter header if they are gone; this class itself never hides either
     * one.
     */
    private void setEmptyStatus() {
        if (refreshMarket.getVisibility() == View.GONE) {
            refreshMarket.setVisibility(View.VISIBLE);
        }

        if (screenHead.getVisibility() == View.GONE) {
            screenHead.setVisibility(View.VISIBLE);
        }


    }

    public void setMarketCollectBean(MarketCollectBean collectBean) {
        // Stored as well as pushed, so the field holds the latest summary for anything that reads
        // it later.
        marketCollectBean = collectBean;
        commodityDataAdapter.setHeadData(marketCollectBean);
    }

    public void setTaoBaoId(DouYinScreenBean douYinScreenBean) {
        this.douYinScreenBean = douYinScreenBean;
        if (douYinScreenBean != null) {
            // Only the tbUid is kept for requests; the whole bean stays in douYinScreenBean for
            // the account screen.
            mTbUid = douYinScreenBean.getTbUid();
        } else {
            mTbUid = "";
        }

    }

    public void setErrorData() {
        // Emptying list and redrawing leaves the adapter with no rows, so its empty view is what
        // the user sees.
        list.clear();
        commodityDataAdapter.notifyDataSetChanged();
        refreshMarket.finishRefresh();
        refreshMarket.finishLoadMore();
        // Load-more stays closed after an error until a later first-page reply calls
        // setNoMoreData(false).
        refreshMarket.finishLoadMoreWithNoMoreData();

        setEmptyStatus();

        // Same two states as initEmptyView, but only the text and button change; the image and
        // button listener set there stay as they were.
        if (UserUtils.isBindTaoBao()) {
            tvEmpty.setText("暂无商品");
            btTaoBao.setVisibility(View.GONE);
        } else {
            tvEmpty.setText("还未授权淘宝联盟，无法查看数据\n");
            btTaoBao.setVisibility(View.VISIBLE);
        }
    }

    public void showVipTimeOut() {
        List<Activity> activities = SuperApp.getActivities();
        // The dialog is attached to the last activity in SuperApp's list; the first button only
        // closes it, the second also calls VipActivity.jumpTo2Me.
        Activity topActivity = activities.get(activities.size() - 1);
        AlertDialogUtils.showDialogVipTimeout(topActivity, (dialog, which) -> {
            dialog.dismiss();
        }, (dialog, which) -> {
            dialog.dismiss();
            VipActivity.jumpTo2Me();
        });
    }
}
