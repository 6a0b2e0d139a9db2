package com.fenmetra.douzhuan.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.page.main.MainActivity;
import com.fenmetra.douzhuan.page.main.discover.analysis.AccountAnalysisActivity;
import com.fenmetra.douzhuan.page.main.discover.report.ChooseReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Screens;

/** The Discover tab's header (report cards, history card, price panel, banner); its commodity list is the home part's. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {

    @Before
    public void freshDevice() {
        Screens.freshDevice();
    }

    @Test
    public void headerLeadsToLoginThenByMembership() throws Exception {
        Activity main = Steps.tab(MainActivity.TAB_DISCOVER);
        Screens.tap(main.findViewById(R.id.account_report));
        assertTrue(Screens.next(main) instanceof LoginActivity);

        Steps.signIn("13730000101");
        main = Steps.tab(MainActivity.TAB_DISCOVER);
        Screens.tap(main.findViewById(R.id.fans_report));
        Activity analysis = Screens.next(main);
        assertTrue(analysis instanceof AccountAnalysisActivity);
        List<String> texts = Screens.texts(analysis);
        assertTrue(texts.toString(), texts.contains("非会员查询报告需付费，开通VIP每天可免费查询1次")
                && texts.contains("开通VIP每天可免费查询1次账号报告"));

        Screens.tap(main.findViewById(R.id.report_price_panel));
        assertTrue(Screens.texts(Screens.next(main)).stream().anyMatch(t -> t.contains("VIP每天可免费查询1次")));

        Screens.tap(main.findViewById(R.id.big_report));
        Activity reports = Screens.next(main);
        assertTrue(reports instanceof ChooseReportActivity);
        Screens.await(() -> Screens.texts(reports).contains("暂无报告"));

        Screens.tap(main.findViewById(R.id.xb_banner));
        assertEquals("暂未开放，敬请期待！", Steps.toast());
    }
}
