package com.fenmetra.douzhuan.home;

import static com.fenmetra.douzhuan.home.HomeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.commoditydetail.CommodityDetailActivity;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.Screens;

/** The home tab's catalogue. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Before
    public void freshDevice() {
        Screens.freshDevice();
    }

    @Test
    public void homeShowsTheCatalogueAndACardOpensItsDetail() throws Exception {
        signIn("13700000011");
        Activity main = Screens.next(Screens.launch());
        settle(main);
        shows(main, "精选好物", "美妆个护", "服饰鞋包", "商品检索", "爆款脚本", "佣金¥17.70", "返利+3元");
        assertFalse(Screens.texts(main).contains("星选会"));
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.wv_content) != null));
        assertFalse(SPUtils.getBooleanValue("sp_new_hand", true));

        tapRow(main, "玻尿酸补水保湿面膜 20片装");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("id"));
    }

    @Test
    public void nonVipGetsOnlyTheFirstPageOfTen() throws Exception {
        Activity main = openHome("13700000012");
        assertEquals(10, names(main).size());
        SmartRefreshLayout more = main.findViewById(R.id.srl_load_more);
        // a load-more that fails on the network stops its spinner, so the user can pull up again
        Screens.failLoadMore(more);
        more.autoLoadMore();
        shows(main, "开通VIP查看更多");
        assertEquals(10, names(main).size());
    }

    @Test
    public void vipSortsAndFiltersTheWholeList() throws Exception {
        seed("13700000013", 2, false, null);
        Activity main = openHome("13700000013");
        Screens.await(() -> names(main).size() == 12);

        Screens.tap(main.findViewById(R.id.tv_screen_count));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Screens.tap(popup().findViewById(R.id.rb_this_week));
        Screens.await(() -> names(main).get(0).equals("懒人抹布 干湿两用 80片"));

        Screens.tap(main.findViewById(R.id.tv_screen));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        View panel = popup();
        Screens.tap(panel.findViewById(R.id.rb_have_coupon));
        ((EditText) panel.findViewById(R.id.et_max_money)).setText("40");
        Screens.tap(panel.findViewById(R.id.tv_begin));
        Screens.await(() -> names(main).equals(List.of("懒人抹布 干湿两用 80片", "硅藻泥速干吸水地垫", "迷你手持小风扇 USB充电")));

        // 重置 then 开始 drops the coupon choice too
        Screens.tap(main.findViewById(R.id.tv_screen));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Screens.tap(panel.findViewById(R.id.tv_all_cancel));
        Screens.tap(panel.findViewById(R.id.tv_begin));
        Screens.await(() -> names(main).size() == 12);
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
