package com.fenmetra.douzhuan.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.guide.GuideActivity;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.page.main.MainActivity;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.fenmetra.douzhuan.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppStart;
import stubserver.Screens;

/** The start: agreement, guide, SMS login, the main screen, and the next start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshDevice() {
        Screens.freshDevice();
    }

    @Test
    public void newUserReachesMainAndComesBackAsTheSameUser() throws Exception {
        Activity main = AppStart.firstStart("13911112222");
        assertTrue(main instanceof MainActivity);
        assertTrue(Screens.texts(main).contains("首页"));
        String userId = UserUtils.getUserBean().getUser().getUserId();

        Activity again = AppStart.secondStart(main);
        assertTrue(again instanceof MainActivity);
        assertEquals(userId, UserUtils.getUserBean().getUser().getUserId());
        assertEquals("13911112222", UserUtils.getUserBean().getUser().getUserPhone());
    }

    @Test
    public void loginRefusesAShortPhoneAndAWrongCode() throws Exception {
        SPUtils.putBooleanValue("sp_login_agreement", true);
        Activity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("isFromLogin", 1)).setup().get();

        ((EditText) login.findViewById(R.id.login_ed_phonenumber)).setText("1391111222");
        Screens.tap(login.findViewById(R.id.tv_login_code));
        assertEquals("手机号格式不正确！", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.backend().lastCode("1391111222"));

        String code = AppStart.requestCode(login, "13933334444");
        String wrong = code.equals("000000") ? "111111" : "000000";
        AppStart.typeCodeAndLogIn(login, wrong);
        Screens.await(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(!UserUtils.isLogin());

        Activity main = AppStart.logIn(login, code);
        assertTrue(main instanceof MainActivity);
        assertEquals("13933334444", UserUtils.getUserBean().getUser().getUserPhone());
    }

    @Test
    public void decliningTheAgreementAsksAgain() throws Exception {
        Activity splash = Screens.launch();
        // 《用户协议》 opens the page and leaves the agreement to answer on coming back
        TextView desc = Screens.dialog().findViewById(R.id.tv_alert_desc);
        ((Spanned) desc.getText()).getSpans(0, desc.length(), ClickableSpan.class)[0].onClick(desc);
        assertEquals(WebViewActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(Screens.dialog());

        Screens.tap(Screens.dialog().findViewById(R.id.btn_alert_cancel));
        assertTrue(Screens.texts(splash).contains("温馨提示"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // so does 《隐私协议》 on the second prompt
        desc = Screens.dialog().findViewById(R.id.tv_alert_desc);
        ((Spanned) desc.getText()).getSpans(0, desc.length(), ClickableSpan.class)[1].onClick(desc);
        assertEquals(WebViewActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Screens.texts(splash).contains("温馨提示"));
        Screens.tap(Screens.dialog().findViewById(R.id.btn_alert_ok));
        assertTrue(Screens.next(splash) instanceof GuideActivity);
    }
}
