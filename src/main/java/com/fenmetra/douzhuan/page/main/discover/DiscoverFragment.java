/*
 * Drives the discover tab: it loads commodity pages into its view, treats a page of fewer than 30
 * items as the last, lets only logged-in VIP users load further pages, and routes the report,
 * banner and price-panel actions to other screens based on login and VIP state. pageNum is shared
 * between the first load and load-more and advances only after a full page. The fragment registers
 * with UserUtils in initData, unregisters in onDestroy, and reloads the first page when a
 * different user logs in.
 */
package com.fenmetra.douzhuan.page.main.discover;

import android.content.Intent;
import android.view.View;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.CommodityBean;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.page.commoditydetail.CommodityDetailActivity;
import com.fenmetra.douzhuan.page.main.data.account.AccountManagerActivity;
import com.fenmetra.douzhuan.page.main.discover.analysis.AccountAnalysisActivity;
import com.fenmetra.douzhuan.page.main.discover.report.ChooseReportActivity;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.yzk.lightweightmvc.base.BaseFragmentController;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 发现
 */

public class DiscoverFragment extends BaseFragmentController<DiscoverView> implements CommonTabLayout.CommonTabLayoutSusupportFragment, View.OnClickListener, UserUtils.UserLoginNotifyCallBack {
    /**
     * Next page to request; getData resets it to 1, and it moves forward only after a page of 30
     * or more items.
     */
    int pageNum;

    @Override
    protected void initData() {
        // Loads the first page before registering, so a login notice received later triggers a
        // reload through onLogin.
        getData();
        UserUtils.registerCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserUtils.unRegisterCallback(this);

    }

    @Override
    public void onFragmentPause() {

    }

    // 加载更多
    public void loadMore() {
        // Guests get a login prompt, non-VIP users a VIP prompt, and only VIP users fetch the next
        // page.
        if (UserUtils.isLogin()) {
            if (UserUtils.isVip()) {
                loadMoreImpl();
            } else {
                view.showVipTips();
            }
        } else {
            view.showLoginTips();
        }
    }

    // 数据加载
    private void loadMoreImpl() {
        // Requests the page pageNum already points at; for example, a first page of 30 left
        // pageNum at 2, so this asks for page 2, and a reply of 12 items appends them and ends
        // paging with pageNum still 2.
        Model.getCommodityList(pageNum, 0).subscribe(new ApiCallback<CommodityBean>() {
            @Override
            public void onResult(CommodityBean data) {
                if (data == null || data.getList() == null || data.getList().isEmpty()) {
                    view.setNoMore();
                } else {
                    List<CommodityBean.CommodityDetailBean> list = data.getList();
                    view.addData(list);
                    if (list.size() < 30) {
                       view.setNoMore();
                    } else {
                        pageNum++;
                    }
                }
            }

            @Override
            public void onResultError(ResponseInfo info, Throwable e) {
                // A failed request ends paging rather than retrying.
                view.setNoMore();
            }

        });
    }

    // banner点击事件
    public void topBannerClickEvent() {
        // The rank page opens only when cached settings exist and report rankStatus 1; in every
        // other case a not-yet-available message is shown.
        if (MemoryCacheDou.containsKey("settings")) {
            SettingBean settingBean = MemoryCacheDou.getObject("settings", SettingBean.class);
            if (settingBean.getRankStatus() == 1) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "https://rank.example/ranklist");
                intent.putExtra("url_title", " ");
                startActivity(intent);
                return;
            }
        }
        view.showMessage("暂未开放，敬请期待！");
    }

    public void douyinReportClickEvent() {
        if (!UserUtils.isLogin()) {
            UserUtils.go2Login();
            return;
        }
        go2ChooseReport();
    }

    public void reportPricePanel() {
        Intent intent = new Intent(getActivity(), AccountAnalysisActivity.class);
        startActivity(intent);
    }


    /**
     * All four report cards lead to the same go2Detail(2) screen; any other view id does nothing.
     */
    private void enjoy(View v) {
        switch (v.getId()) {
            case R.id.account_report:
                go2Detail(2);
                break;
            case R.id.fans_report:
                go2Detail(2);
                break;
            case R.id.video_report:
                go2Detail(2);
                break;
            case R.id.compete_report:
                go2Detail(2);
                break;
            default:
                break;
        }
    }

    /**
     * Type 2 opens AccountManagerActivity with an isAnalysis extra and account type 2; any other
     * type opens AccountAnalysisActivity and passes the type as userType.
     */
    public void go2Detail(int type) {
        if (type == 2) {
            Intent intent = new Intent(getActivity(), AccountManagerActivity.class);
            intent.putExtra("isAnalysis", "");
            intent.putExtra("intent_account_type", 2);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), AccountAnalysisActivity.class);
            intent.putExtra("userType", type);
            startActivity(intent);
        }
    }


    public void go2ChooseReport() {
        Intent intent = new Intent(getActivity(), ChooseReportActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        // Guests go to login; non-VIP users open analysis with type 1; for VIP users the
        // todayQuery result decides, true goes through enjoy (type 2) and false opens type 3.
        if (!UserUtils.isLogin()) {
            UserUtils.go2Login();
            return;
        }
        if (UserUtils.isVip()) {
            // The request is tied to the fragment's lifecycle through bindToLifecycle.
            Model.todayQuery().compose(bindToLifecycle()).subscribe(new ApiCallback<Boolean>() {
                @Override
                public void onResult(Boolean data) {
                    if (data) {
                        enjoy(v);
                    } else {
                        go2Detail(3);
                    }
                }

                @Override
                public void onResultError(ResponseInfo info, Throwable e) {
                    // Error code 150 is handled like a false result and opens type 3; other errors
                    // fall back to the default ApiCallback handling.
                    if (info.code == 150) {
                        go2Detail(3);
                    } else {
                        super.onResultError(info, e);
                    }
                }
            });
        } else {
            go2Detail(1);
        }
    }


    @Override
    public void onFragmentResume() {
    }

    public void getData() {
        // Restarts paging, so a reload after login begins from the first page.
        pageNum = 1;
        Model.getCommodityList(pageNum, 0).subscribe(new ApiCallback<CommodityBean>() {
            @Override
            public void onResult(CommodityBean data) {
                if (data == null || data.getList() == null || data.getList().isEmpty()) {
                    view.setNoMore();
                } else {
                    List<CommodityBean.CommodityDetailBean> list = data.getList();
                    // Non-VIP users see at most the first 10 items; for example, a reply of 30
                    // shows 10 and still advances pageNum to 2, though loadMore then shows only
                    // the VIP prompt.
                    if (!UserUtils.isVip()) {
                        // 非会员只展示前10条
                        List<CommodityBean.CommodityDetailBean> newList = new ArrayList<>();
                        for (int i = 0; i < Math.min(10, list.size()); i++) {
                            newList.add(list.get(i));
                        }
                        view.setData(newList);
                    } else {
                        view.setData(list);
                    }
                    if (list.size() < 30) {
                        // Only VIP users get setNoMore for a short page here; for other users the
                        // list is left as shown.
                        if (UserUtils.isVip()){
                            view.setNoMore();
                        }
                    } else {
                        pageNum++;
                    }

                }
            }

            @Override
            public void onResultError(ResponseInfo info, Throwable e) {
                view.setNoMore();
            }

        });
    }

    /**
     * Passes the commodity id to the detail screen as a string extra under "id".
     */
    public void jump(CommodityBean.CommodityDetailBean bean) {
        Intent intent = new Intent(getActivity(), CommodityDetailActivity.class);
        intent.putExtra("id", String.valueOf(bean.getCommodityId()));
        startActivity(intent);
    }


    /**
     * Last user passed to onLogin; Objects.equals handles null, so repeated notices for an equal
     * user skip the reload.
     */
    private UserBean userBean;
    @Override
    public void onLogin(UserBean userBean) {
        if (Objects.equals(userBean, this.userBean)) {
            return;
        }
        this.userBean = userBean;
        getData();
    }

    @Override
    public void onOutLogin(UserBean userBean) {

    }
}
