package com.fenmetra.douzhuan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.main.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Screens;

/** The unread dots on Mine and the home header, the message list and a message's detail. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends MineScreens {

    @Test
    public void readingAMessageClearsTheUnreadDot() throws Exception {
        ActivityController<MainActivity> main = openMine("13740000201");
        View dot = main.get().findViewById(R.id.iv_unread_message);
        assertEquals(View.VISIBLE, dot.getVisibility());
        View homeDot = main.get().findViewById(R.id.iv_unread_message_tag);
        Screens.await(() -> homeDot.getVisibility() == View.VISIBLE);

        Screens.tap(main.get().findViewById(R.id.iv_message));
        Activity messages = Screens.next(main.get());
        ViewGroup list = messages.findViewById(R.id.msg_lv);
        Screens.await(() -> row(list, "新手指引") != null);
        assertNotNull(row(list, "欢迎加入"));
        // a load-more that fails on the network stops its spinner
        Screens.failLoadMore(messages.findViewById(R.id.msg_refresh));

        Screens.tap(row(list, "新手指引"));
        Activity detail = Screens.next(messages);
        // the home tab's guide popup also reads 新手指引: wait on the body, then check the title's own view
        Screens.await(() -> withText(detail, "  在“我的 → 使用指南”中可查看领取样品、视频的详细步骤。") != null);
        assertEquals("新手指引", ((TextView) detail.findViewById(R.id.mine_msg_detail_tv_title)).getText().toString());

        back(main);
        Screens.await(() -> dot.getVisibility() == View.INVISIBLE);
        Screens.tap(withText(main.get(), "首页"));
        Screens.await(() -> homeDot.getVisibility() == View.GONE);
    }
}
