package com.fenmetra.douzhuan.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.utils.CommonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Screens;

/** DOU+: set from a video's detail, the warning while it loses money, cancelling the warning. */
@RunWith(RobolectricTestRunner.class)
public class DouPlusTest {

    @Before
    public void freshDevice() throws Exception {
        DataTab.freshDevice();
    }

    @After
    public void close() throws Exception {
        DataTab.close();
    }

    @Test
    public void aLosingRunWarnsUntilTheWarningIsCancelled() throws Exception {
        DataTab.signIn("13720000031");
        Activity main = DataTab.open();
        View videos = main.findViewById(R.id.rv_video_data);
        DataTab.await(videos, "夏天必备的冰丝凉席，躺上去真的凉快");
        DataTab.tap(videos, "夏天必备的冰丝凉席，躺上去真的凉快");
        Activity detail = Screens.next(main);
        DataTab.await(detail.getWindow().getDecorView(), "冰丝凉席三件套 1.8m床");

        // 设置DOU+: 200 yuan from yesterday 0:00 to tomorrow 0:00, warn at a loss of 10
        Screens.tap(detail.findViewById(R.id.iv_video_cover));
        Activity add = Screens.next(detail);
        type(add, R.id.tv_verify_date, CommonUtils.getTimeDay(1));
        type(add, R.id.tv_verify_time, "00:00");
        type(add, R.id.tv_income_end_date, CommonUtils.getTimeDay(-1));
        type(add, R.id.tv_income_end_time, "00:00");
        type(add, R.id.et_income_money, "200");
        type(add, R.id.et_expect_play_num, "30000");
        type(add, R.id.et_warning_line, "10");
        Screens.tap(add.findViewById(R.id.tv_save));
        Screens.await(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        detail.finish();

        DataTab.tap(main.findViewById(R.id.tl_data_label), "DOU+");
        View runs = main.findViewById(R.id.rv_dou_plus);
        DataTab.await(runs, "监控警告");
        assertTrue(DataTab.texts(runs).containsAll(java.util.Arrays.asList("抖音名：小鹿好物", "200元", "10元")));
        DataTab.tap(runs, "夏天必备的冰丝凉席，躺上去真的凉快");
        Activity run = Screens.next(main);
        // 本时段投放 is the server's spend in the last full hour: 200 yuan over 48 hours
        DataTab.await(run.findViewById(R.id.tv_out), CommonUtils.getCurrentHourTime() == 0 ? "0.0" : "4.17");
        cancelWarning(run);
        DataTab.await(run.findViewById(R.id.tv_data_status), "数据监控中");
        DataTab.await(runs, "监控中");

        // the same run opened as it was listed before: the server no longer warns, so it refuses
        Activity stale = Screens.start(run.getIntent());
        cancelWarning(stale);
        Screens.await(() -> "该DOU+未处于预警状态".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void withoutVipTheTabOffersVip() throws Exception {
        DataTab.signIn("13720000041");
        Activity main = DataTab.open();
        DataTab.tap(main.findViewById(R.id.tl_data_label), "DOU+");
        DataTab.await(main.findViewById(R.id.rv_dou_plus), "参与分享好友活动可免费获得监控卡，实时监控数据。VIP用户可直接监控数据！");
        assertEquals(View.VISIBLE, main.findViewById(R.id.rv_dou_plus).findViewById(R.id.bt_buy_vip).getVisibility());
    }

    /** Taps 监控警告 and confirms 确认消除. */
    private static void cancelWarning(Activity run) {
        Screens.tap(run.findViewById(R.id.tv_data_status_with_img));
        Screens.tap(Screens.dialog().findViewById(R.id.btn_alert_ok));
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
