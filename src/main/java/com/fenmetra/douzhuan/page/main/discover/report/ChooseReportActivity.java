/*
 * Loads the user's report history groups into the list view and handles two ways out of it. One
 * opens a group's history; the other, from the empty state, sends the user to login or to an
 * account screen chosen by VIP status and today's query availability.
 */
package com.fenmetra.douzhuan.page.main.discover.report;

import android.content.Intent;

import com.fenmetra.douzhuan.entity.HistoryReportGroupBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.page.main.data.account.AccountManagerActivity;
import com.fenmetra.douzhuan.page.main.discover.analysis.AccountAnalysisActivity;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseController;

import java.util.List;

import org.simple.eventbus.EventBus;

public class ChooseReportActivity extends BaseController<ChooseReportView> {

    @Override
    protected void initData() {
        getDataList();
    }

    private void getDataList() {
        Model.getHistoryReport().compose(bindToLifecycle()).subscribe(new ApiCallback<List<HistoryReportGroupBean>>() {
            @Override
            public void onResult(List<HistoryReportGroupBean> result) {
                view.setData(result);
            }
        });
    }

    public void toReportHistory(HistoryReportGroupBean historyReportGroupBean) {
        // The group is posted as a sticky event tagged "to_history_report" before the next screen
        // starts, so ReportHistoryActivity can still receive it when it registers later.
        EventBus.getDefault().postSticky(historyReportGroupBean, "to_history_report");
        Intent intent = new Intent(this, ReportHistoryActivity.class);
        startActivity(intent);
    }

    public void judgeUser() {
        if (!UserUtils.isLogin()) {
            UserUtils.go2Login();
            return;
        }
        // Non-VIPs get type 1; VIPs ask todayQuery, where true gives type 2 and false gives type
        // 3.
        if (UserUtils.isVip()) {
            Model.todayQuery().compose(bindToLifecycle()).subscribe(new ApiCallback<Boolean>() {
                @Override
                public void onResult(Boolean result) {
                    if (result) {
                        go2Detail(2);
                    } else {
                        go2Detail(3);
                    }
                }

                @Override
                public void onResultError(ResponseInfo info, Throwable e) {
                    // Code 150 maps to type 3, the same as a false answer; any other error uses
                    // the default handling.
                    if (info.code == 150) {
                        go2Detail(3);
                    } else {
                        super.onResultError(info, e);
                    }
                }
            });
        }else {
            go2Detail(1);
        }
    }

    //根据用户类型跳转 1：非会员 2：会员且今日可查询 3：会员且今日不可查询
    private void go2Detail(int userType){
        // Type 2 opens the account manager in analysis mode with account type 2; types 1 and 3
        // open account analysis with the type passed along. Both routes finish this screen.
        if (userType == 2){
            Intent intent = new Intent(this, AccountManagerActivity.class);
            intent.putExtra("isAnalysis","");
            intent.putExtra("intent_account_type", 2);
            startActivity(intent);
            finish();
        }else {
            Intent intent = new Intent(this, AccountAnalysisActivity.class);
            intent.putExtra("userType",userType);
            startActivity(intent);
            finish();
        }
    }

}
