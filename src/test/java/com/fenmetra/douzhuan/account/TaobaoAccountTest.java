package com.fenmetra.douzhuan.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Screens;

/** Unbinding: revoking a Taobao-league account and unbinding a Douyin account. */
@RunWith(RobolectricTestRunner.class)
public class TaobaoAccountTest {

    @Before
    public void freshDevice() throws Exception {
        Screens.freshDevice();
        AccountUsers.restart();
    }

    @Test
    public void revokingTheLinkedTaobaoAccountUnlinksItsDouyinAccountWhichCanThenBeUnbound() throws Exception {
        Activity main = AccountUsers.mineTab(AccountUsers.LINKED);
        Screens.tap(main.findViewById(R.id.tv_bind_tao_bao));
        Activity taobao = Screens.next(main);
        AccountUsers.awaitText(taobao, "好物推广2号");
        AccountUsers.tapText(taobao, "删除");
        Screens.tap(Screens.dialog().findViewById(R.id.btn_alert_ok));
        Screens.await(() -> !Screens.texts(taobao).contains("阿峰的联盟号"));
        assertTrue(Screens.texts(taobao).contains("好物推广2号"));

        Screens.tap(main.findViewById(R.id.tv_bind_dou_yin));
        Activity douyin = Screens.next(main);
        AccountUsers.awaitText(douyin, "未绑联盟");
        assertTrue(UserUtils.isBindDY());
        AccountUsers.tapText(douyin, "删除");
        Screens.await(() -> !Screens.texts(douyin).contains("小白测评"));
        UserUtils.doGetUser().subscribe();
        Screens.await(() -> !UserUtils.isBindDY());
        assertFalse(Screens.texts(douyin).contains("未绑联盟"));
    }
}
