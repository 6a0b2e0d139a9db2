package com.fenmetra.douzhuan.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fenmetra.douzhuan.R;

import com.fenmetra.douzhuan.page.like.MutualPraiseActivity;
import com.fenmetra.douzhuan.page.main.MainActivity;
import com.fenmetra.douzhuan.page.vip.PayActivity;
import com.fenmetra.douzhuan.page.vip.VipFragment;
import com.fenmetra.douzhuan.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import stubserver.Screens;

/** The VIP tab's (and the like page's) buy button leads to the pay screen; only a paid Alipay order makes the user VIP. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Before
    public void freshDevice() {
        Screens.freshDevice();
    }

    @Test
    public void buyingSuperVipOnTheVipTabTakesEffectOnlyWhenPaid() throws Exception {
        Steps.signIn("13730000301");
        Activity main = Steps.tab(MainActivity.TAB_VIP);
        VipFragment vip = (VipFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VipFragment).findFirst().get();
        Screens.await(() -> vip.getPriceDatas() != null);
        assertTrue(Steps.bridge(main.getWindow().getDecorView(), "fnGetVipPrices", null).contains("\"vipRealPrice\":\"199\""));

        Steps.bridge(main.getWindow().getDecorView(), "fnTurnBuyVip", "{\"vipType\":1,\"vipRealPrice\":\"0.01\"}");
        Activity pay = Screens.next(main);
        assertTrue(pay instanceof PayActivity);
        Screens.await(() -> Screens.texts(pay).containsAll(List.of("开通超级会员", "¥199")));

        Steps.payByAli(pay, false);
        assertFalse(pay.isFinishing());
        assertFalse(UserUtils.isVip());

        Steps.payByAli(pay, true);
        assertEquals(2, UserUtils.getUserBean().getUser().getVipLevel());
        assertEquals(LocalDate.now().plusDays(365).toString(), UserUtils.getUserBean().getUser().getVipDate());

        // the like page hands over only the plan's type; the pay screen shows that plan and orders it
        Activity like = Screens.start(Steps.intent(MutualPraiseActivity.class));
        Steps.bridge(like.getWindow().getDecorView(), "fnTurnBuyVip", "{\"vipType\":2}");
        Activity likePay = Screens.next(like);
        Screens.await(() -> Screens.texts(likePay).containsAll(List.of("开通团队会员", "¥999")));
        Steps.payByAli(likePay, false);

        // logging out on the Mine tab reloads the VIP page that is already loaded, so it reads the user anew
        WebView page = Steps.web(vip.getView());
        int reloads = shadowOf(page).getReloadInvocations();
        ViewGroup tabs = main.findViewById(R.id.ll_main_tabs);
        Screens.tap(tabs.getChildAt(tabs.getChildCount() - 1));
        Screens.tap(main.findViewById(R.id.tv_login_out));
        Screens.tap(Screens.dialogWith("确定退出登录吗").findViewById(R.id.btn_alert_ok));
        Screens.await(() -> !UserUtils.isLogin());
        assertTrue(shadowOf(page).getReloadInvocations() > reloads);
    }
}
