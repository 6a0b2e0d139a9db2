package com.fenmetra.douzhuan.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.main.MainActivity;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.page.main.data.account.AccountManagerActivity;
import com.fenmetra.douzhuan.page.main.data.account.douyin.ManageDyFragment;
import com.fenmetra.douzhuan.page.main.discover.analysis.AccountAnalysisActivity;
import com.fenmetra.douzhuan.page.main.discover.dytags.ChooseDyTagActivity;
import com.fenmetra.douzhuan.page.main.discover.report.ReportDetailActivity;
import com.fenmetra.douzhuan.page.main.discover.report.ReportHistoryActivity;
import com.fenmetra.douzhuan.page.vip.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import androidx.fragment.app.FragmentActivity;

import stubserver.Screens;

/**
 * A VIP's one free report a day, paid reports and the history. The account pickers list the accounts from
 * other parts' endpoints, so the tests go on from them as picking the bound account does.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Before
    public void freshDevice() {
        Screens.freshDevice();
    }

    /** Picks tags for the account on the tag screen and confirms; returns the screen it leads to. */
    private static Activity query(String dyId, String... tags) throws Exception {
        Activity choose = Screens.start(Steps.intent(ChooseDyTagActivity.class).putExtra("dyAutoId", dyId));
        for (String tag : tags) {
            Steps.tapRow(choose, tag);
        }
        Screens.tap(choose.findViewById(R.id.choose_dy_tag_tv_confirm));
        return Screens.next(choose);
    }

    @Test
    public void vipQueriesOneReportFreeADay() throws Exception {
        Steps.signIn("13730000201");
        Steps.becomeVip();
        Steps.bindDouyin("rp201");
        Activity main = Steps.tab(MainActivity.TAB_DISCOVER);
        Screens.tap(main.findViewById(R.id.account_report));
        Activity picker = Screens.next(main);
        assertTrue(picker instanceof AccountManagerActivity);
        DouYinScreenBean account = new DouYinScreenBean();
        account.setDyId("dyrp201");
        ((ManageDyFragment) ((FragmentActivity) picker).getSupportFragmentManager().getFragments().get(0))
                .setListener(account, 0);
        Activity choose = Screens.next(picker);
        Steps.tapRow(choose, "美妆");
        Steps.tapRow(choose, "服饰");
        Steps.tapRow(choose, "宠物");
        assertEquals("最多选择2个标签！", Steps.toast());
        Screens.tap(choose.findViewById(R.id.choose_dy_tag_tv_confirm));
        Activity detail = Screens.next(choose);
        assertTrue(detail instanceof ReportDetailActivity);
        assertTrue(Screens.texts(detail).contains("报告查询中"));

        Screens.tap(main.findViewById(R.id.video_report));
        Activity analysis = Screens.next(main);
        assertTrue(analysis instanceof AccountAnalysisActivity);
        assertTrue(Screens.texts(analysis).contains("今日免费查询次数已用完，本次查询需付费"));
        assertTrue(query("dyrp201", "美食") instanceof PayActivity);
    }

    @Test
    public void paidReportsNeedABoundAccountAndShowInTheHistory() throws Exception {
        Steps.signIn("13730000202");
        Activity pay = query("dyrp202", "美食");
        Screens.tap(pay.findViewById(R.id.bt_pay));
        Steps.awaitToast("请先绑定抖音账号");

        Steps.bindDouyin("rp202");
        pay = query("dyrp202", "美食");
        List<String> texts = Screens.texts(pay);
        assertTrue(texts.toString(), texts.contains("抖音账号分析报告") && texts.contains("标签：美食") && texts.contains("¥9.9"));
        Steps.payByAli(pay, false);
        Steps.payByAli(pay, true);
        assertTrue(Screens.texts(Screens.next(pay)).contains("报告查询中"));

        Activity main = Steps.tab(MainActivity.TAB_DISCOVER);
        Screens.tap(main.findViewById(R.id.big_report));
        Activity reports = Screens.next(main);
        Screens.await(() -> Screens.texts(reports).contains("1份报告"));
        assertTrue(Screens.texts(reports).contains("抖音用户p202"));
        Steps.tapRow(reports, "抖音用户p202");
        Activity history = Screens.next(reports);
        assertTrue(history instanceof ReportHistoryActivity);
        Screens.await(() -> Screens.texts(history).contains("查询中"));
    }
}
