package com.fenmetra.douzhuan.data;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.main.MainActivity;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.SuperApp;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.RuntimeEnvironment;

import stubserver.AppStart;
import stubserver.Screens;

/** Drives the data tab for this part's tests. */
final class DataTab {

    private DataTab() {
    }

    /**
     * Logs the phone in. The first time, the stand-in's data copy gets users for the phones 13720000010 to
     * 13720000039, VIP and bound to the Douyin and Taobao-league accounts the seed gives user 10001 (as binding them
     * would leave it), and the stand-in starts again on that copy; other phones log in as new users. A login that
     * earlier screens undo (see settle) is tried again.
     */
    static void signIn(String phone) throws Exception {
        Screens.backend();
        Path file = Screens.dataFile();
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        if (!data.getJSONObject("douyinAccounts").containsKey("20010")) {
            for (int i = 10; i < 40; i++) {
                JSONObject user = JSON.parseObject(data.getJSONObject("newUser").toJSONString());
                user.put("userId", "200" + i);
                user.put("userPhone", "137200000" + i);
                user.put("vipLevel", 2);
                user.put("vipDate", "2099-12-31");
                user.getJSONObject("bind").put("douyinBind", 1);
                user.getJSONObject("bind").put("taobaoBind", 1);
                data.getJSONArray("users").add(user);
                data.getJSONObject("douyinAccounts").put("200" + i, data.getJSONObject("douyinAccounts").getJSONArray("10001").clone());
                data.getJSONObject("taobaoAccounts").put("200" + i, data.getJSONObject("taobaoAccounts").getJSONArray("10001").clone());
            }
            Files.write(file, data.toJSONString().getBytes(StandardCharsets.UTF_8));
            Screens.backend().reload();
        }
        for (int attempt = 1; ; attempt++) {
            try {
                AppStart.signIn(phone);
                settle();
                if (UserUtils.isLogin()) {
                    // the login screen's own start of the main screen, which open() makes through the splash
                    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                    return;
                }
            } catch (AssertionError e) {
                if (attempt == 3) {
                    throw e;
                }
            }
        }
    }

    /**
     * Lets the replies still on their way land. Screens left open by earlier tests keep reacting to logins and
     * logouts, and a "请先登录" reply to one's user request logs the current user out.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            Screens.idle();
        }
    }

    /** A device as after installing (Screens.freshDevice), once the screens still open are closed. */
    static void freshDevice() throws InterruptedException {
        close();
        Screens.freshDevice();
    }

    /**
     * Closes the main screens still open, as the system would: Screens.freshDevice only forgets them, and their tabs
     * would go on reacting to the next test's logins, logouts and events.
     */
    static void close() throws InterruptedException {
        settle();
        for (Activity activity : SuperApp.getActivities()) {
            if (activity instanceof MainActivity) {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
            }
        }
        settle();
    }

    /** Starts the app as the logged-in user does and taps the 数据 tab. */
    static Activity open() throws Exception {
        Activity main = Screens.next(Screens.launch());
        Screens.tap(((ViewGroup) main.findViewById(R.id.ll_main_tabs)).getChildAt(MainActivity.TAB_DATA));
        return main;
    }

    /** The texts of the visible text views inside a view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    /** Waits until the view shows the text. */
    static void await(View view, String text) {
        Screens.await(() -> texts(view).contains(text));
    }

    /** Taps the text inside the view: the nearest clickable view from it up. */
    static void tap(View view, String text) {
        View found = find(view, text);
        if (found == null) {
            throw new AssertionError("not shown: " + text + " in " + texts(view));
        }
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        Screens.tap(found);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
