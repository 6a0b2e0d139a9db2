/*
 * Drives the market data screen: it loads the account list, picks an account, and fetches that
 * account's order summary and first page of orders into MarketView. Login, logout and EventBus
 * events either reset the account or trigger the view's refresh layout. initData registers the
 * EventBus subscriber and the login callback, and onDestroy removes both, so the two must stay
 * paired. Network calls go through Model, and all of them except the user fetches are bound to the
 * fragment lifecycle.
 */
package com.fenmetra.douzhuan.page.main.data.market;

import android.text.TextUtils;

import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.entity.MarketBean;
import com.fenmetra.douzhuan.entity.MarketCollectBean;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.entity.UserDetailBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseFragmentController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MarketFragment extends BaseFragmentController<MarketView> {
    public static MarketFragment newInstance() {
        return new MarketFragment();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        UserUtils.registerCallback(callback);
        getTbScreenList();
        // After the account request starts, the user is fetched to warn of a VIP membership ending
        // soon; level 0 and an empty date skip the check.
        UserUtils.doGetUser().subscribe(new ApiCallback<UserBean>() {
            @Override
            public void onResult(UserBean userBean) {
                if(userBean!=null){
                    UserDetailBean user = userBean.getUser();
                    if(user!=null && user.getVipLevel() != 0){
                        if(!TextUtils.isEmpty(user.getVipDate())){
                            String vipDate = user.getVipDate();
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                Date date = simpleDateFormat.parse(vipDate);
                                long time = date.getTime();
                                Calendar calendar = Calendar.getInstance();
                                // The date parses to midnight at its start, and the limit is the
                                // current time plus three days. So a date three days ahead
                                // triggers the warning at any time after midnight today, while a
                                // date four days ahead does not. Past dates trigger it as well.
                                calendar.add(Calendar.DAY_OF_MONTH,3);
                                // 会员将在三天内到期
                                if(time<calendar.getTimeInMillis()){
                                    view.showVipTimeOut();
                                }
                            } catch (ParseException e) {
                                // An unparsable date only prints the stack trace and shows no
                                // warning.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

    }
    /**
     * Login triggers a refresh; logout first clears the selected account in the view, then
     * triggers a refresh.
     */
    UserUtils.UserLoginNotifyCallBack callback=new UserUtils.UserLoginNotifyCallBack() {
        @Override
        public void onLogin(UserBean loginBean) {
            view.refreshMarket.autoRefresh();
        }

        @Override
        public void onOutLogin(UserBean loginBean) {
            view.setTaoBaoId(null);
            view.refreshMarket.autoRefresh();
        }
    };

    /**
     * 获取淘宝id列表
     */
    private void getTbScreenList(){
        Model.getTaoBaoScreenList()
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<List<DouYinScreenBean>>>() {
                    @Override
                    public void onResult(List<List<DouYinScreenBean>> lists) {
                        // The first entry of the first list wins. If that list is null or empty,
                        // the first entry of the second list is used; with neither, the error
                        // state is shown.
                        if(lists != null && lists.size()>0){
                            if(lists.get(0)!=null && lists.get(0).size()>0){
                                view.setTaoBaoId(lists.get(0).get(0));
                                // The summary and page 1 of the list are both requested with
                                // status -1 and the time from CommonUtils.getTimeDay(0).
                                getMarketCollect(-1,CommonUtils.getTimeDay(0),lists.get(0).get(0).getTbUid());
                                getMarketList(1,-1, CommonUtils.getTimeDay(0),
                                        lists.get(0).get(0).getTbUid());
                            }else if(lists.size()>1 && lists.get(1)!=null && lists.get(1).size()>0){
                                view.setTaoBaoId(lists.get(1).get(0));
                                getMarketCollect(-1,CommonUtils.getTimeDay(0),lists.get(1).get(0).getTbUid());
                                getMarketList(1,-1, CommonUtils.getTimeDay(0),
                                        lists.get(1).get(0).getTbUid());

                            }else {
                                view.setErrorData();
                            }
                        }else {
                            view.setErrorData();
                        }
                    }

                    @Override
                    public void onResultError(ResponseInfo info, Throwable throwable) {
                        // Code 16 switches to the error state; any other failure only stops the
                        // refresh and load-more indicators.
                        if(info!=null && info.getCode()==16){
                            view.setErrorData();
                        }else {
                            view.refreshMarket.finishRefresh();
                            view.refreshMarket.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserUtils.unRegisterCallback(callback);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取淘宝订单列表
     */
    public void getMarketList(int pageNum, int status, String endTime, String tbUid){
        Model.getMarketList(pageNum,status,endTime,tbUid)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<MarketBean>() {
                    @Override
                    public void onResult(MarketBean marketBean) {
                        if(UserUtils.isLogin()){
                            // A page other than 1 is appended as load-more, while page 1 replaces
                            // the list; data that arrives after logout gives way to the error
                            // state.
                            view.setMarketList(pageNum!=1,marketBean);
                        }else {
                            view.setErrorData();
                        }
                    }

                    @Override
                    public void onResultError(ResponseInfo info, Throwable throwable) {
                        // When logged out, the error state is always shown. When logged in,
                        // missing response info falls back to the base handler and then fails the
                        // load, codes 16 and 1 show the error state, and other codes fail the load
                        // for that page kind.
                        if(!UserUtils.isLogin()){
                            view.setErrorData();
                        }else {
                            if(info==null){
                                super.onResultError(info,throwable);
                                view.loadFailed(pageNum!=1);
                            }else if(info.getCode()==16){
                                view.setErrorData();
                            }else if(info.getCode()==1){
                                view.setErrorData();
                            }else {
                                view.loadFailed(pageNum!=1);
                            }
                        }
                    }
                });
    }

    /**
     * 获取淘宝统计
     * @param status
     * @param endTime
     * @param tbUid
     */
    public void getMarketCollect(int status,String endTime,String tbUid){
        Model.getMarketCollect(status,endTime,tbUid).compose(bindToLifecycle())
                .subscribe(new ApiCallback<MarketCollectBean>() {
                    @Override
                    public void onResult(MarketCollectBean marketCollectBean) {
                        view.setMarketCollectBean(marketCollectBean);
                    }

                    // Failures are ignored, so the header keeps its previous figures.
                    @Override
                    public void onResultError(ResponseInfo info, Throwable throwable) {

                    }
                });
    }


    /**
     * 切换淘宝id来切换显示数据
     * @param dataTbIdList
     */
    @Subscriber(tag = "update_tb_account")
    private void changeSreenTbList(DouYinScreenBean dataTbIdList){
        // Sets the selected account in the view, then triggers the refresh layout.
        view.setTaoBaoId(dataTbIdList);
        view.refreshMarket.autoRefresh();
    }

    /**
     * 收到分享监控卡片事件后刷新数据
     * @param accountId
     */
    @Subscriber(tag = "share_monitor_card")
    private void shareMonitorCard(String accountId){
        // The account id is not used; every such event triggers a refresh.
        view.refreshMarket.autoRefresh();
    }

    /**
     * 更新淘宝id
     * @param douYinScreenBean
     */
    @Subscriber(tag = "event_update_authorize")
    private void updateAuthorize(DouYinScreenBean douYinScreenBean){
        // The event's bean is unused: the user is fetched again and, only on a result, the account
        // list is reloaded and an account picked anew.
        UserUtils.doGetUser().subscribe(new ApiCallback<UserBean>() {
            @Override
            public void onResult(UserBean userBean) {
                getTbScreenList();
            }
        });

    }
}
