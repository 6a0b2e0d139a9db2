package com.fenmetra.douzhuan.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.page.main.MainActivity;
import com.fenmetra.douzhuan.widget.AliyunVodPlayerView.AliyunVodPlayerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.AppStart;
import stubserver.Screens;

/** The course tab (tab 3 of the main screen), course detail with its player, the watch records. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    /** A VIP user the stand-in knows from its data copy (no screen of the app makes one VIP). */
    private static final String VIP = "13710000101";

    @Before
    public void freshDevice() throws Exception {
        Screens.freshDevice();
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Screens.dataFile()), StandardCharsets.UTF_8));
        if (!data.toJSONString().contains(VIP)) {
            JSONObject user = JSON.parseObject(data.getJSONObject("newUser").toJSONString());
            user.putAll(JSON.parseObject("{\"userId\":\"17101\",\"userPhone\":\"" + VIP
                    + "\",\"userName\":\"学员小周\",\"vipLevel\":1,\"vipDate\":\"2099-12-31\"}"));
            data.getJSONArray("users").add(user);
            Files.write(Screens.dataFile(), data.toJSONString().getBytes(StandardCharsets.UTF_8));
            Screens.backend().reload();
        }
    }

    @Test
    public void aVipWatchesACourseAndResumesWhereTheyLeftOff() throws Exception {
        AppStart.signIn(VIP);
        Activity main = courseTab();
        Screens.await(() -> Views.settle() && Screens.texts(main).contains("新手入门"));

        Screens.tap(Views.text(main.getWindow().getDecorView(), "全部"));
        assertTrue(Screens.texts(Screens.next(main)).contains("橱窗开通与选品"));
        Screens.tap(Views.row(main.getWindow().getDecorView(), "直播复盘方法"));
        Activity detail = Screens.next(main);
        AliyunVodPlayerView player = detail.findViewById(R.id.video_course);
        // Autoplay starts once the play auth has come; the stand-in player cannot decode, so the place the
        // user reached in the video is set by seeking.
        Screens.await(() -> Views.settle() && player.isPlaying());
        assertTrue(Screens.texts(detail).contains("老师：周老师"));
        player.seekTo(95_000);
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());

        Screens.tap(main.findViewById(R.id.iv_course));
        Activity records = Screens.next(main);
        Screens.await(() -> Views.settle() && Screens.texts(records).contains("01:35/12:00"));
        // a pull that fails on the network stops the spinner
        Screens.failRefresh(records.findViewById(R.id.srl_record));
        Screens.tap(Views.row(records.getWindow().getDecorView(), "直播复盘方法"));
        Activity again = Screens.next(records);
        Screens.await(() -> Views.settle() && Screens.texts(again).contains("01:35/00:00"));
    }

    @Test
    public void aGuestIsSentToLoginAndAUserWithoutVipIsOfferedVip() throws Exception {
        Activity guest = courseTab();
        Screens.await(() -> Views.settle() && Screens.texts(guest).contains("直播复盘方法"));
        Screens.tap(Views.row(guest.getWindow().getDecorView(), "直播复盘方法"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        AppStart.signIn("13710000102");
        Activity main = courseTab();
        Screens.await(() -> Views.settle() && Screens.texts(main).contains("直播复盘方法"));
        Screens.tap(Views.row(main.getWindow().getDecorView(), "直播复盘方法"));
        assertTrue(Screens.texts(main).contains("开通VIP学习"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loadingMoreAppendsTheLastPageOfCourses() throws Exception {
        Activity main = courseTab();
        RecyclerView list = main.findViewById(R.id.rv_course);
        BaseQuickAdapter<?, ?> courses = (BaseQuickAdapter<?, ?>) list.getAdapter();
        SmartRefreshLayout refresh = main.findViewById(R.id.srl_course);
        Screens.await(() -> Views.settle() && courses.getData().size() == 10);
        // a load-more that fails on the network asks for the same page on the next pull
        Screens.failLoadMore(refresh);
        // the user pulls up again if a refresh of the first page took the place of the load
        Screens.await(() -> {
            if (courses.getData().size() == 10 && refresh.getState() == RefreshState.None) {
                refresh.autoLoadMore();
            }
            return Views.settle() && courses.getData().size() == 12;
        });
    }

    private static Activity courseTab() throws Exception {
        Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((MainActivity) main).switchTab(MainActivity.TAB_COURSE);
        return main;
    }
}
