package com.fenmetra.douzhuan.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.MarketBean;
import com.fenmetra.douzhuan.page.main.data.market.CommodityDataAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.Screens;

/** 出单明细: the Taobao-league orders with their totals, filters, item chart and search. */
@RunWith(RobolectricTestRunner.class)
public class TaobaoOrdersTest {

    @Before
    public void freshDevice() throws Exception {
        DataTab.freshDevice();
    }

    @After
    public void close() throws Exception {
        DataTab.close();
    }

    @Test
    public void ordersOfTheMonthByStatusWithTotalsAndAnItemsCounts() throws Exception {
        DataTab.signIn("13720000021");
        Activity main = DataTab.open();
        DataTab.tap(main.findViewById(R.id.tl_data_label), "出单明细");
        RecyclerView orders = ((View) main.findViewById(R.id.refresh_market).getParent()).findViewById(R.id.rv_data);
        List<MarketBean.MarketListBean> shown = ((CommodityDataAdapter) orders.getAdapter()).getData();
        Screens.await(() -> orders.findViewById(R.id.tv_refund_data) != null);
        View head = orders.getChildAt(0);
        pick(main, R.id.tv_screen_today, "本月");
        // the order closed two days ago is refunded this month, not today
        Screens.await(() -> "￥ 59.90".equals(text(head, R.id.tv_refund_data))
                && shown.stream().anyMatch(order -> order.getTkStatus() == 14));
        pick(main, R.id.tv_order_status, "已结算");
        Screens.await(() -> "￥ 0.00".equals(text(head, R.id.tv_refund_data)) && shown.size() == 3
                && shown.stream().allMatch(order -> order.getTkStatus() == 3));
        assertEquals("￥ 139.70", text(head, R.id.tv_price_total_data));
        assertEquals("￥ 29.93", text(head, R.id.tv_fee_total_data));
        // a load-more that fails on the network stops its spinner
        Screens.failLoadMore(main.findViewById(R.id.refresh_market));

        pick(main, R.id.tv_order_status, "已付款");
        Screens.await(() -> !shown.isEmpty() && shown.stream().allMatch(order -> order.getTkStatus() == 12));
        orders.scrollToPosition(orders.getAdapter().getItemCount() - 1);
        DataTab.await(orders, "桌面收纳盒 三层抽屉式");
        DataTab.tap(orders, "桌面收纳盒 三层抽屉式");
        Activity detail = Screens.next(main);
        DataTab.await(detail.findViewById(R.id.tv_shop_total_count), "2");
        assertEquals("0", text(detail.getWindow().getDecorView(), R.id.tv_shop_date_count));
        assertEquals("桌面收纳盒 三层抽屉式", text(detail.getWindow().getDecorView(), R.id.tv_shop_title));
    }

    @Test
    public void searchFindsOrdersByItemTitle() throws Exception {
        DataTab.signIn("13720000022");
        Activity main = DataTab.open();
        Screens.tap(main.findViewById(R.id.search_data_input));
        Activity search = Screens.next(main);
        EditText box = search.findViewById(R.id.edittext);
        box.setText("风扇");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View list = search.findViewById(R.id.list);
        DataTab.await(list, "USB静音小风扇");
        assertFalse(DataTab.texts(list).contains("冰丝凉席三件套 1.8m床"));
    }

    @Test
    public void withoutTaobaoLeagueTheTabAsksToAuthorize() throws Exception {
        DataTab.signIn("13720000042");
        Activity main = DataTab.open();
        DataTab.await(main.findViewById(R.id.rv_video_data), "还未绑定抖音号，无法查看数据");
        DataTab.tap(main.findViewById(R.id.tl_data_label), "出单明细");
        View orders = ((View) main.findViewById(R.id.refresh_market).getParent()).findViewById(R.id.rv_data);
        Screens.await(() -> DataTab.texts(orders).contains("还未授权淘宝联盟，无法查看数据\n"));
        assertTrue(DataTab.texts(orders).contains("授权淘宝联盟"));
    }

    /** Opens the filter's menu and picks an entry. */
    private static void pick(Activity main, int filter, String entry) {
        View market = (View) main.findViewById(R.id.refresh_market).getParent();
        Screens.tap(market.findViewById(filter));
        DataTab.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), entry);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
