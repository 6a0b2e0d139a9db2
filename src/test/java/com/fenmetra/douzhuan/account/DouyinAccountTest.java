package com.fenmetra.douzhuan.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.page.main.mine.attention.MyAttentionActivity;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import stubserver.Screens;

/**
 * Binding a Douyin account from the Mine tab and linking it to a Taobao-league account. The Douyin SDK
 * stand-in can't authorize, so the account is bound through the creator-site login (DyAuthActivity), which
 * the settings choose with douyinAuth "0"; the creator site is played by a small local server.
 */
@RunWith(RobolectricTestRunner.class)
public class DouyinAccountTest {

    private HttpServer creatorSite;

    @Before
    public void freshDevice() throws Exception {
        Screens.freshDevice();
        AccountUsers.restart();
        creatorSite = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // the user info of the logged-in creator, for a request that brings the login cookie
        creatorSite.createContext("/user", exchange -> {
            boolean in = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")).contains("sessionid=");
            byte[] body = (in ? "{\"status_code\":0,\"user\":{\"uid\":\"71230003\",\"nickname\":\"小淘好物\","
                    + "\"avatar_url\":\"\",\"short_id\":\"81230003\",\"unique_id\":\"xiaotao\"}}" : "{\"status_code\":8}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        creatorSite.start();
    }

    @After
    public void closeSite() {
        creatorSite.stop(0);
    }

    @Test
    public void anAccountBoundOnTheCreatorSiteIsListedAndLinkedToTaobao() throws Exception {
        Activity main = AccountUsers.mineTab(AccountUsers.TAOBAO);
        String site = "http://127.0.0.1:" + creatorSite.getAddress().getPort();
        SettingBean settings = MemoryCacheDou.getObject("settings", SettingBean.class);
        settings.setDouyinAuth("0");
        settings.setDyCreatorGetQrCode(site + "/qr");
        settings.setDyCreatorUserInfo(site + "/user");
        Screens.tap(main.findViewById(R.id.tv_bind_dou_yin));
        Activity accounts = Screens.next(main);
        Screens.tap(accounts.findViewById(R.id.item_msg_tv_date));
        Activity auth = Screens.next(accounts);
        WebView page = auth.findViewById(R.id.wv_dy_auth);
        assertEquals(site + "/qr", shadowOf(page).getLastLoadedUrl());

        // the user scans the QR code with the Douyin app: the creator site logs the page in
        CookieManager.getInstance().setCookie(site + "/user", "sessionid=7f3a");
        shadowOf(page).getWebViewClient().onPageFinished(page, site + "/qr");
        Screens.await(() -> "授权成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        accounts = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyAttentionActivity.class));
        AccountUsers.awaitText(accounts, "未绑联盟");
        AccountUsers.tapText(accounts, "小淘好物");
        Activity link = Screens.next(accounts);
        AccountUsers.tapText(link, "好物推广2号");
        Screens.tap(link.findViewById(R.id.tv_dy_id));
        Screens.await(() -> "绑定成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        accounts = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyAttentionActivity.class));
        AccountUsers.awaitText(accounts, "已绑联盟");
    }
}
