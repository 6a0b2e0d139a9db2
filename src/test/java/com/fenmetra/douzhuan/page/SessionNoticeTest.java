package com.fenmetra.douzhuan.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.page.main.mine.activitydialog.DownlineNotifyWindowActivity;
import com.fenmetra.douzhuan.page.main.mine.activitydialog.LogOffWindowActivity;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.AppStart;
import stubserver.Screens;

/** The stand-in marks a signed-in user frozen or deregistered; the next refresh of the home tab shows the notice. */
@RunWith(RobolectricTestRunner.class)
public class SessionNoticeTest {

    @Before
    public void freshDevice() {
        Screens.freshDevice();
    }

    @Test
    public void frozenUserCopiesTheIdAndClosesToLogin() throws Exception {
        Activity notice = noticeOnRefresh("19701", "13760000701", "frozen");
        assertEquals(DownlineNotifyWindowActivity.class, notice.getClass());
        assertTrue(Screens.texts(notice).contains("账号异常"));
        assertFalse(UserUtils.isLogin());

        Screens.tap(notice.findViewById(R.id.btn_alert_cancel));
        ClipboardManager clipboard = (ClipboardManager) notice.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("19701", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Screens.tap(notice.findViewById(R.id.iv_cancel));
        assertEquals(LoginActivity.class, Screens.next(notice).getClass());
    }

    @Test
    public void deregisteredUserClosesToLogin() throws Exception {
        Activity notice = noticeOnRefresh("19702", "13760000702", "deregistered");
        assertEquals(LogOffWindowActivity.class, notice.getClass());
        assertTrue(Screens.texts(notice).contains("您的账号已注销！"));
        assertEquals("19702", notice.getIntent().getStringExtra("userId"));

        Screens.tap(notice.findViewById(R.id.btn_alert_sure));
        assertEquals(LoginActivity.class, Screens.next(notice).getClass());
    }

    /** Signs in, waits for the home tab, marks the user in the stand-in's data copy and pulls to refresh. */
    private static Activity noticeOnRefresh(String userId, String phone, String mark) throws Exception {
        user(userId, phone, null);
        SPUtils.putBooleanValue("sp_new_hand", false);
        AppStart.signIn(phone);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            Screens.idle();
        }
        Activity main = Screens.next(Screens.launch());
        SmartRefreshLayout home = main.findViewById(R.id.refresh_layout);
        Screens.await(() -> home.getState() == RefreshState.None
                && Screens.texts(main).contains("玻尿酸补水保湿面膜 20片装"));

        user(userId, phone, mark);
        home.autoRefresh();
        Activity notice = Screens.next(main);
        // the refresh sends several requests and each answer starts the notice (single top: one on a device)
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            Screens.idle();
            shadowOf(notice).getNextStartedActivity();
        }
        return notice;
    }

    /** Writes the user record (with a userKey, so the stand-in's restart keeps the session) and restarts the stand-in. */
    private static void user(String userId, String phone, String mark) throws Exception {
        Screens.backend();
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Screens.dataFile()), StandardCharsets.UTF_8));
        data.getJSONArray("users").removeIf(u -> userId.equals(((JSONObject) u).getString("userId")));
        JSONObject user = JSON.parseObject(data.getJSONObject("newUser").toJSONString());
        user.fluentPut("userId", userId).fluentPut("userPhone", phone).put("userKey", "key" + userId);
        if (mark != null) {
            user.put(mark, true);
        }
        data.getJSONArray("users").add(user);
        Files.write(Screens.dataFile(), data.toJSONString().getBytes(StandardCharsets.UTF_8));
        Screens.backend().reload();
    }
}
