package com.fenmetra.douzhuan.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.main.mine.wallet.dou_wallet.DouWalletActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Screens;

/** The wallet from the Mine tab: recharge through Alipay, withdraw to Alipay, their records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void freshDevice() throws Exception {
        Screens.freshDevice();
        AccountUsers.restart();
    }

    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
    }

    @Test
    public void onlyAPaidRechargeRaisesTheBalance() throws Exception {
        Activity wallet = wallet("13750000001");
        TextView money = wallet.findViewById(R.id.tv_money);
        assertEquals("0.00", money.getText().toString());
        Screens.tap(wallet.findViewById(R.id.tv_checked_pay));
        Screens.tap(wallet.findViewById(R.id.rb_withdraw_number2));
        assertEquals("50元", ((TextView) wallet.findViewById(R.id.rb_withdraw_number2)).getText().toString());

        Screens.tap(wallet.findViewById(R.id.pay_now));
        awaitToast("支付失败，您取消了支付");
        PayTask.setPaidForTest(true);
        Screens.tap(wallet.findViewById(R.id.pay_now));
        awaitToast("支付成功~");
        // the wallet asks for the user again a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.await(() -> "50.00".equals(money.getText().toString()));

        // opened with the network down, the records and both tabs of the details stop their spinners
        Screens.offline();
        Screens.tap(wallet.findViewById(R.id.tv_withdraw_or_pay_record));
        Activity records = Screens.next(wallet);
        SmartRefreshLayout pull = records.findViewById(R.id.srl_record);
        Screens.awaitFailed(pull);
        Screens.tap(wallet.findViewById(R.id.tv_detail));
        Activity details = Screens.next(wallet);
        Screens.awaitFailed(details.findViewById(R.id.refresh_my_wallet), details.findViewById(R.id.refresh_rebate));
        Screens.online();
        pull.autoRefresh();
        AccountUsers.awaitText(records, "+ 50.00");
    }

    @Test
    public void aWithdrawalTakesTheMoneyAndOneBeyondWhatIsLeftIsRefused() throws Exception {
        Activity wallet = wallet(AccountUsers.RICH);
        assertEquals("可提现金额 100.00", ((TextView) wallet.findViewById(R.id.tv_last_money)).getText().toString());
        Screens.tap(wallet.findViewById(R.id.rb_withdraw_number2));
        Screens.tap(wallet.findViewById(R.id.pay_now));
        Activity alipay = Screens.next(wallet);
        ((EditText) alipay.findViewById(R.id.et_ali_pay_account)).setText("xiaoqian@example.com");
        ((EditText) alipay.findViewById(R.id.et_name)).setText("钱小");
        Screens.tap(alipay.findViewById(R.id.tv_withdraw));
        Screens.tap(alipay.findViewById(R.id.tv_withdraw));
        Screens.await(() -> alipay.findViewById(R.id.ll_withdraw_success).getVisibility() == View.VISIBLE);

        // opened again before the user is refreshed, the wallet still shows 100.00: the server refuses 100
        Activity again = Screens.start(new Intent(RuntimeEnvironment.getApplication(), DouWalletActivity.class));
        Screens.tap(again.findViewById(R.id.rb_withdraw_number3));
        Screens.tap(again.findViewById(R.id.pay_now));
        Activity remembered = Screens.next(again);
        Screens.tap(remembered.findViewById(R.id.tv_withdraw));
        awaitToast("余额不足");
        assertEquals(View.GONE, remembered.findViewById(R.id.ll_withdraw_success).getVisibility());

        Screens.tap(again.findViewById(R.id.tv_withdraw_or_pay_record));
        Activity records = Screens.next(again);
        AccountUsers.awaitText(records, "50元");
        AccountUsers.awaitText(records, "等待中");
        // a pull that fails on the network stops the spinner
        Screens.failRefresh(records.findViewById(R.id.srl_record));
    }

    private static Activity wallet(String phone) throws Exception {
        Activity main = AccountUsers.mineTab(phone);
        Screens.tap(main.findViewById(R.id.tv_my_wallet));
        return Screens.next(main);
    }

    private static void awaitToast(String text) {
        Screens.await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
