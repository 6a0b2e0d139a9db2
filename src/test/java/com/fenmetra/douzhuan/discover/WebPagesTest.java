package com.fenmetra.douzhuan.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fenmetra.douzhuan.page.like.MutualPraiseActivity;
import com.fenmetra.douzhuan.page.main.mine.activitydialog.share.ShareDialog;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.fenmetra.douzhuan.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Screens;

/** The like H5's login and the web pages' calls: scan bindings, the invite page's list and share text. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void freshDevice() {
        Screens.freshDevice();
    }

    @Test
    public void likePageOpensWithTheUsersSignedLogin() throws Exception {
        Steps.signIn("13730000401");
        Activity like = Screens.start(Steps.intent(MutualPraiseActivity.class));
        Screens.await(() -> shadowOf(Steps.web(like.getWindow().getDecorView())).getLastLoadedUrl() != null);
        Uri url = Uri.parse(shadowOf(Steps.web(like.getWindow().getDecorView())).getLastLoadedUrl());
        assertEquals("13730000401", url.getQueryParameter("username"));
        assertEquals(32, url.getQueryParameter("sign").length());
        assertEquals("1", url.getQueryParameter("is_dzq"));
    }

    @Test
    public void scanAuthorizationsBindOncePerCode() throws Exception {
        Steps.signIn("13730000402");
        Activity page = Steps.redirect(Steps.intent(WebViewActivity.class).putExtra("url", "oauth/login/douyin"),
                "http://test.service.example/douzhuanH5/getDyCode?state=1&code=wp402");
        Steps.awaitToast("授权成功");
        assertTrue(page.isFinishing());
        Screens.await(UserUtils::isBindDY);

        Steps.redirect(Steps.intent(WebViewActivity.class), "http://test.service.example/douzhuanH5/getDyCode?code=wp402");
        Steps.awaitToast("授权码无效，请重新授权");

        Steps.redirect(Steps.intent(WebViewActivity.class).putExtra("url", "taobao auth"),
                "http://test.service.example/douzhuanH5/getTbCode?more=8801&code=tb402");
        Steps.awaitToast("授权成功");
    }

    @Test
    public void invitePageGetsTheInvitedListAndShareText() throws Exception {
        Steps.signIn("13730000403");
        Activity invite = Screens.start(Steps.intent(WebViewActivity.class).putExtra("url", "invite").putExtra("isShare", ""));
        Screens.await(() -> "[]".equals(Steps.bridge(invite.getWindow().getDecorView(), "FnGetShareList", null)));

        Steps.bridge(invite.getWindow().getDecorView(), "FnShareApp", null);
        Screens.await(() -> shadowOf(invite).peekNextStartedActivity() != null);
        Intent share = shadowOf(invite).getNextStartedActivity();
        assertEquals(ShareDialog.class.getName(), share.getComponent().getClassName());
        assertEquals("抖赚：短视频带货好帮手", share.getStringExtra("title"));
        assertEquals("用户0403邀请你一起领样品、领视频，轻松做带货", share.getStringExtra("details"));
        assertTrue(share.getStringExtra("url").endsWith("login?userId=" + UserUtils.getUserBean().getUser().getUserId()));
    }
}
