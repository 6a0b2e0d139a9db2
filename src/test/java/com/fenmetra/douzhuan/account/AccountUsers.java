package com.fenmetra.douzhuan.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.page.main.MainActivity;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;

import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.time.Duration;

import stubserver.AppStart;
import stubserver.Screens;

/**
 * Users these tests need the stand-in to know already (no screen makes them): a team leader, a user with
 * withdrawable money, users with authorized Taobao-league accounts. They are written into the stand-in's
 * data copy, and the stand-in restarts on it, so each test starts from the same state. Plus the steps the
 * tests share: the Mine tab of a signed-in user, tapping what shows a text.
 */
final class AccountUsers {

    static final String LEADER = "13750009001";
    static final String RICH = "13750009002";
    static final String TAOBAO = "13750009003";
    static final String LINKED = "13750009004";

    private static final String TB_A = "{\"tbUid\":\"2201001\",\"tbName\":\"阿峰的联盟号\",\"avatar\":\"\",\"tbOauth\":true}";
    private static final String TB_B = "{\"tbUid\":\"2201002\",\"tbName\":\"好物推广2号\",\"avatar\":\"\",\"tbOauth\":true}";

    private AccountUsers() {
    }

    static void restart() throws Exception {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Screens.dataFile()), "UTF-8"));
        if (!data.toJSONString().contains(LEADER)) {
            JSONObject leader = add(data, "19001", LEADER, "团长阿峰");
            leader.put("vipLevel", 3);
            leader.getJSONObject("bind").putAll(JSON.parseObject("{\"groupId\":\"1\",\"groupName\":\"阿峰好物团\","
                    + "\"groupAvatar\":\"\",\"groupCode\":\"DZ19001\",\"groupStatus\":1}"));
            data.getJSONArray("groups").add(JSON.parseObject("{\"groupId\":\"1\",\"groupName\":\"阿峰好物团\",\"groupAvatar\":\"\","
                    + "\"groupCode\":\"DZ19001\",\"headerId\":\"19001\",\"groupStatus\":1,\"applies\":[],\"members\":[],\"watches\":{}}"));
            add(data, "19002", RICH, "小钱").getJSONObject("balance").put("money", "100.00");
            add(data, "19003", TAOBAO, "小淘").getJSONObject("bind").put("taobaoBind", 1);
            data.getJSONObject("taobaoAccounts").put("19003", JSON.parseArray("[" + TB_A + "," + TB_B + "]"));
            JSONObject linked = add(data, "19004", LINKED, "小白");
            linked.getJSONObject("bind").putAll(JSON.parseObject("{\"douyinBind\":1,\"taobaoBind\":1}"));
            data.getJSONObject("taobaoAccounts").put("19004", JSON.parseArray("[" + TB_A + "," + TB_B + "]"));
            data.getJSONObject("douyinAccounts").put("19004", JSON.parseArray("[{\"dyId\":\"71230004\",\"nickname\":\"小白测评\","
                    + "\"avatar\":\"\",\"shortId\":\"81230004\",\"uniqueId\":\"xiaobai_cp\",\"tbUid\":\"2201001\","
                    + "\"tbName\":\"阿峰的联盟号\",\"tbOauth\":true}]"));
            Files.write(Screens.dataFile(), data.toJSONString().getBytes("UTF-8"));
        }
        Screens.backend().reload();
    }

    private static JSONObject add(JSONObject data, String userId, String phone, String name) {
        JSONObject user = JSON.parseObject(data.getJSONObject("newUser").toJSONString());
        user.put("userId", userId);
        user.put("userPhone", phone);
        user.put("userName", name);
        data.getJSONArray("users").add(user);
        return user;
    }

    /** Signs in and opens the main screen's Mine tab (我的). */
    static Activity mineTab(String phone) throws Exception {
        AppStart.signIn(phone);
        Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.tap(((ViewGroup) main.findViewById(R.id.ll_main_tabs)).getChildAt(5));
        Screens.await(() -> MemoryCacheDou.getObject("settings", SettingBean.class) != null);
        return main;
    }

    /** Waits until the screen shows the text, then taps it (the nearest part of the screen that takes taps). */
    static void tapText(Activity activity, String text) {
        awaitText(activity, text);
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        Screens.tap(view);
    }

    /** Waits, letting the screen's clock run too (lists load from a refresh that starts a moment later). */
    static void awaitText(Activity activity, String text) {
        Screens.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return Screens.texts(activity).contains(text);
        });
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
