package com.fenmetra.douzhuan.home;

import static com.fenmetra.douzhuan.home.HomeSteps.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.main.mine.commodity_search.CommoditySearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Screens;

/** 商品检索, Douyin video links registered for retrieval, from the home tab's tool tile. */
@RunWith(RobolectricTestRunner.class)
public class CommoditySearchTest {

    @Before
    public void freshDevice() {
        Screens.freshDevice();
    }

    @Test
    public void nonVipRegistersOneLinkAndDeletesIt() throws Exception {
        Activity links = openFromTile("13700000041");
        add(links, "看看这个 https://v.douyin.com/hM1a/ 复制此链接");
        shows(links, "链接：https://v.douyin.com/hM1a/", "推广正常");
        assertEquals("(1/1)", record(links));

        add(links, "https://v.douyin.com/other2/");
        shows(links, "了解VIP");
        Screens.dialog().dismiss();

        Screens.tap(row(links).findViewById(R.id.iv_commodity_point));
        Screens.tap(row(links).findViewById(R.id.ll_delete));
        shows(links, "暂无记录");
        assertEquals("(0/1)", record(links));
    }

    @Test
    public void vipRegistersTenLinks() throws Exception {
        seed("13700000042", 1, false, null);
        Activity links = openFromTile("13700000042");
        for (int i = 1; i <= 10; i++) {
            add(links, "https://v.douyin.com/vip" + i + "/");
            shows(links, "链接：https://v.douyin.com/vip" + i + "/");
        }
        add(links, "https://v.douyin.com/vip11/");
        shows(links, "您已达到VIP可添加10个链接的上限。");
        assertEquals("(10/10)", record(links));
    }

    /** The tile opens on settings retrieveStatus (商品检索), the 互赞 tile on diggStatus. */
    @Test
    public void tilesFollowTheirOwnSettings() throws Exception {
        edit(data -> data.getJSONObject("settings").put("diggStatus", "0"));
        try {
            Activity main = openHome("13700000043");
            tapRow(main, "互赞点赞");
            assertEquals("暂未开放，敬请期待！", String.valueOf(ShadowToast.getTextOfLatestToast()));
            tapRow(main, "商品检索");
            assertEquals(CommoditySearchActivity.class, Screens.next(main).getClass());
        } finally {
            edit(data -> data.getJSONObject("settings").put("diggStatus", "1"));
        }
    }

    private static Activity openFromTile(String phone) throws Exception {
        Activity main = openHome(phone);
        tapRow(main, "商品检索");
        Activity links = Screens.next(main);
        shows(links, "暂无记录");
        return links;
    }

    private static void add(Activity links, String text) {
        ((EditText) links.findViewById(R.id.et_input)).setText(text);
        Screens.tap(links.findViewById(R.id.tv_head_add));
    }

    private static String record(Activity links) {
        return ((TextView) links.findViewById(R.id.tv_search_record)).getText().toString();
    }

    private static View row(Activity links) {
        return up(links.findViewById(R.id.tv_commodity_link), RecyclerView.class);
    }
}
