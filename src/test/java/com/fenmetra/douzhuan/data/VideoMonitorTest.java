package com.fenmetra.douzhuan.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.main.MainActivity;
import com.fenmetra.douzhuan.page.main.data.video.VideoDataFragment;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.trello.rxlifecycle3.android.FragmentEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.stream.Stream;

import stubserver.Screens;

/** 视频监控 and 特别关注: the account's videos, following one, its detail, switching account. */
@RunWith(RobolectricTestRunner.class)
public class VideoMonitorTest {

    @Before
    public void freshDevice() throws Exception {
        DataTab.freshDevice();
    }

    @After
    public void close() throws Exception {
        DataTab.close();
    }

    @Test
    public void aFollowedVideoShowsUnderSpecialAttention() throws Exception {
        DataTab.signIn("13720000011");
        Activity main = DataTab.open();
        View videos = main.findViewById(R.id.rv_video_data);
        DataTab.await(videos, "夏天必备的冰丝凉席，躺上去真的凉快");
        assertTrue(DataTab.texts(main.findViewById(R.id.tv_video_user_name)).contains("小鹿好物"));
        assertFalse("a video nobody played yet is left out", DataTab.texts(videos).contains("新品预告，明天见"));

        DataTab.tap(((ViewGroup) videos).getChildAt(0), "关注");
        DataTab.await(videos, "已关注");
        DataTab.await(main.findViewById(R.id.rv_special_attention), "夏天必备的冰丝凉席，躺上去真的凉快");

        // going back to 视频监控 resumes the page that shows it
        Fragment page = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .flatMap(tab -> tab.isAdded() ? tab.getChildFragmentManager().getFragments().stream() : Stream.empty())
                .filter(f -> f instanceof VideoDataFragment).findFirst().get();
        TestObserver<FragmentEvent> events = ((VideoDataFragment) page).lifecycle().test();
        DataTab.tap(main.findViewById(R.id.tl_data_label), "特别关注");
        DataTab.tap(main.findViewById(R.id.tl_data_label), "视频监控");
        events.assertValues(FragmentEvent.RESUME, FragmentEvent.RESUME);
    }

    @Test
    public void detailShowsTheAuthorAndTheProductTheVideoSells() throws Exception {
        DataTab.signIn("13720000012");
        Activity main = DataTab.open();
        View videos = main.findViewById(R.id.rv_video_data);
        DataTab.await(videos, "一分钟教你挑到好吃的西瓜");

        // this video's aweme id is not known yet: the detail looks it up from the share link first
        DataTab.tap(videos, "一分钟教你挑到好吃的西瓜");
        Activity detail = Screens.next(main);
        View root = detail.getWindow().getDecorView();
        DataTab.await(root, "不锈钢切瓜神器");
        assertEquals("19.90", ((TextView) detail.findViewById(R.id.tv_commodity_price)).getText().toString());
        DataTab.await(detail.findViewById(R.id.tv_user_name), "小鹿好物");
        assertEquals("5", ((TextView) detail.findViewById(R.id.tv_work_count)).getText().toString());
    }

    @Test
    public void aVideoWithoutAwemeIdClosesItsDetail() throws Exception {
        DataTab.signIn("13720000013");
        Activity main = DataTab.open();
        RecyclerView videos = main.findViewById(R.id.rv_video_data);
        DataTab.await(videos, "夏天必备的冰丝凉席，躺上去真的凉快");
        videos.scrollToPosition(3);
        DataTab.await(videos, "收纳盒开箱，小空间也能整整齐齐");

        DataTab.tap(videos, "收纳盒开箱，小空间也能整整齐齐");
        Activity detail = Screens.next(main);
        Screens.await(detail::isFinishing);
        assertEquals("数据已过期，请重新刷新列表后，进入详情页", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherAccountWithoutTaobaoLeagueAsksToAuthorize() throws Exception {
        DataTab.signIn("13720000014");
        Activity main = DataTab.open();
        DataTab.await(main.findViewById(R.id.rv_video_data), "夏天必备的冰丝凉席，躺上去真的凉快");

        Screens.tap(main.findViewById(R.id.tv_screen_video));
        Activity accounts = Screens.next(main);
        View list = accounts.findViewById(R.id.rv_data);
        DataTab.await(list, "小鹿的厨房");
        assertTrue(DataTab.texts(list).containsAll(Arrays.asList("我的绑定", "小鹿好物", "已绑淘宝联盟", "未绑淘宝联盟")));
        DataTab.tap(list, "小鹿的厨房");
        assertTrue(accounts.isFinishing());

        View videos = main.findViewById(R.id.rv_video_data);
        DataTab.await(videos, "空气炸锅烤鸡翅，外酥里嫩");
        assertFalse(DataTab.texts(videos).contains("夏天必备的冰丝凉席，躺上去真的凉快"));
        DataTab.tap(videos, "空气炸锅烤鸡翅，外酥里嫩");
        Activity detail = Screens.next(main);
        DataTab.await(detail.findViewById(R.id.rl_no_permission), "授权淘宝联盟");
        assertEquals(View.GONE, detail.findViewById(R.id.rl_have_permission).getVisibility());
    }

    @Test
    public void loggingOutClearsTheVideos() throws Exception {
        DataTab.signIn("13720000015");
        Activity main = DataTab.open();
        View videos = main.findViewById(R.id.rv_video_data);
        DataTab.await(videos, "夏天必备的冰丝凉席，躺上去真的凉快");
        Screens.tap(main.findViewById(R.id.tv_screen_video));
        View accounts = Screens.next(main).findViewById(R.id.rv_data);
        DataTab.await(accounts, "小鹿的厨房");
        DataTab.settle();
        DataTab.tap(accounts, "小鹿的厨房");
        DataTab.await(videos, "空气炸锅烤鸡翅，外酥里嫩");
        DataTab.settle();

        ViewGroup tabs = main.findViewById(R.id.ll_main_tabs);
        Screens.tap(tabs.getChildAt(tabs.getChildCount() - 1));
        DataTab.settle();
        Screens.tap(main.findViewById(R.id.tv_login_out));
        Screens.tap(Screens.dialog().findViewById(R.id.btn_alert_ok));
        Screens.await(() -> !UserUtils.isLogin());
        Screens.tap(tabs.getChildAt(MainActivity.TAB_DATA));
        assertFalse(DataTab.texts(videos).contains("空气炸锅烤鸡翅，外酥里嫩"));
        // the next user sees their own first account, not the one the last user chose
        DataTab.signIn("13720000016");
        DataTab.await(videos, "夏天必备的冰丝凉席，躺上去真的凉快");
        assertTrue(DataTab.texts(main.findViewById(R.id.tv_video_user_name)).contains("小鹿好物"));
        View specialHead = main.findViewById(R.id.rl_screen_special_head);
        Screens.await(() -> specialHead.getVisibility() == View.VISIBLE);
    }
}
