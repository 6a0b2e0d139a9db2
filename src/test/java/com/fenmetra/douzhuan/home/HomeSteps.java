package com.fenmetra.douzhuan.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.CommodityBean;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import stubserver.AppStart;
import stubserver.Screens;

/** Steps shared by this part's tests: seeding the stand-in (its data copy, then a restart) and finding views. */
final class HomeSteps {

    static void edit(Consumer<JSONObject> change) throws IOException {
        Screens.backend();
        JSONObject data = JSON.parseObject(Files.readString(Screens.dataFile()));
        change.accept(data);
        Files.writeString(Screens.dataFile(), data.toJSONString());
        Screens.backend().reload();
    }

    /** A user (newUser template) with that phone, VIP level, Douyin binding and earlier claims (JSON array or null). */
    static void seed(String phone, int vipLevel, boolean douyinBound, String applications) throws IOException {
        edit(data -> {
            JSONObject user = JSON.parseObject(data.getJSONObject("newUser").toJSONString());
            int id = data.getJSONArray("users").stream().mapToInt(u -> ((JSONObject) u).getIntValue("userId")).max().getAsInt() + 1;
            user.put("userId", String.valueOf(id));
            user.put("userPhone", phone);
            user.put("vipLevel", vipLevel);
            user.getJSONObject("bind").put("douyinBind", douyinBound ? 1 : 0);
            data.getJSONArray("users").add(user);
            if (applications != null) {
                data.getJSONObject("applications").put(String.valueOf(id), JSON.parseArray(applications));
            }
        });
    }

    /** The visible text view showing exactly that text, or null. */
    static TextView text(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tapText(View root, String text) {
        Screens.tap(text(root, text));
    }

    /** Taps the chip of a DragFlowLayout that shows the text, as a finger would (press and release on it). */
    static void tapChip(Activity activity, String text) {
        View chip = up(text(root(activity), text), DragFlowLayout.class);
        ViewGroup flow = (ViewGroup) chip.getParent();
        float x = chip.getLeft() + 1;
        float y = chip.getTop() + 1;
        long now = SystemClock.uptimeMillis();
        flow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        flow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        Screens.idle();
    }

    /** Waits until the screen (or a dialog on it) shows all the texts. */
    static void shows(Activity activity, String... texts) {
        Screens.await(() -> Screens.texts(activity).containsAll(List.of(texts)));
    }

    /** Taps the list row that shows the text. */
    static void tapRow(Activity activity, String text) {
        Screens.tap(up(text(root(activity), text), RecyclerView.class));
    }

    /** The view's ancestor (or itself) whose parent is of that type. */
    static View up(View view, Class<?> parentType) {
        return parentType.isInstance(view.getParent()) ? view : up((View) view.getParent(), parentType);
    }

    /** AppStart.signIn, then drops the main screen the login screen starts (no main screen was open yet). */
    static void signIn(String phone) throws Exception {
        AppStart.signIn(phone);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            Screens.idle();
        }
    }

    /** Logs in and starts the app from its launcher (the new-hand guide already seen); waits for the home tab's list. */
    static Activity openHome(String phone) throws Exception {
        SPUtils.putBooleanValue("sp_new_hand", false);
        signIn(phone);
        Activity main = Screens.next(Screens.launch());
        settle(main);
        return main;
    }

    /**
     * The login notice makes the home tab refresh after its first load (tags reload, pages rebuilt), once or more:
     * waits until the first page has stayed the same for 2 s.
     */
    static void settle(Activity main) {
        SmartRefreshLayout home = main.findViewById(R.id.refresh_layout);
        Object[] last = new Object[1];
        long[] since = new long[1];
        Screens.await(() -> {
            RecyclerView list = main.findViewById(R.id.rv_content_list);
            Object now = list == null || home.getState() != RefreshState.None ? null : List.of(list, names(main));
            if (now == null || !now.equals(last[0])) {
                last[0] = now;
                since[0] = System.currentTimeMillis();
            }
            return now != null && System.currentTimeMillis() - since[0] > 2000 && text(root(main), "玻尿酸补水保湿面膜 20片装") != null;
        });
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The commodities of the first list on the screen. */
    static List<String> names(Activity activity) {
        return names(activity, R.id.rv_content_list);
    }

    @SuppressWarnings("unchecked")
    static List<String> names(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return ((BaseQuickAdapter<CommodityBean.CommodityDetailBean, ?>) list.getAdapter()).getData().stream()
                .map(CommodityBean.CommodityDetailBean::getCommodityName).collect(Collectors.toList());
    }
}
