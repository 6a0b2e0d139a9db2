package com.fenmetra.douzhuan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.main.MainActivity;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Screens;

/** The Mine tab, its records, help, customer service, settings, mail binding and log out. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends MineScreens {

    @Test
    public void aNewUserBindsAMailAndLogsOut() throws Exception {
        ActivityController<MainActivity> main = openMine("13740000101");
        Activity mine = main.get();
        assertNotNull(withText(mine, "用户0101"));
        assertNotNull(withText(mine, "未开通"));
        assertEquals("0", ((TextView) mine.findViewById(R.id.tv_link_count)).getText().toString());
        XBanner banner = mine.findViewById(R.id.xb_banner);
        Screens.await(() -> banner.getRealCount() == 2);

        Screens.tap(mine.findViewById(R.id.tv_bind_mail));
        Activity mail = Screens.next(mine);
        ((EditText) mail.findViewById(R.id.et_input_mail)).setText("user0101@example.com");
        Screens.tap(withText(mail, "绑定"));
        Screens.await(() -> mail.findViewById(R.id.rl_bind).getVisibility() == View.VISIBLE);
        back(main);
        Screens.await(() -> "已绑定".contentEquals(((TextView) mine.findViewById(R.id.tv_bound_mail)).getText()));

        Screens.tap(mine.findViewById(R.id.tv_login_out));
        Screens.tap(Screens.dialogWith("确定退出登录吗").findViewById(R.id.btn_alert_ok));
        assertFalse(UserUtils.isLogin());
        assertNotNull(withText(mine, "未登录"));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_login_out).getVisibility());
    }

    @Test
    public void recordsAreListedByTypeNewestFirst() throws Exception {
        // the user seeded in data.json: records come from claiming commodities, another part of the app
        ActivityController<MainActivity> main = openMine("13800138000");
        Screens.tap(main.get().findViewById(R.id.tv_link_count));
        FragmentActivity records = (FragmentActivity) Screens.next(main.get());
        RecyclerView links = recordList(records, 4);
        Screens.await(() -> links.getAdapter().getItemCount() == 5);
        assertNotNull(find(links.getChildAt(0), "冰丝防晒衣 女款 UPF50+"));
        // a load-more that fails on the network stops its spinner
        Screens.failLoadMore((SmartRefreshLayout) links.getParent());

        Screens.tap(((TabLayout) records.findViewById(R.id.magic_indicator)).getTabAt(1).view);
        RecyclerView material = recordList(records, 1);
        Screens.await(() -> material.getAdapter().getItemCount() == 3);
        material.scrollToPosition(2);
        Screens.await(() -> row(material, "风干手撕牛肉干 500g") != null);
        Screens.tap(row(material, "风干手撕牛肉干 500g"));
        assertEquals("已下架", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void guidesCustomerServiceAndTheStartPanel() throws Exception {
        ActivityController<MainActivity> main = openMine("13740000102");
        Activity mine = main.get();
        Screens.tap(mine.findViewById(R.id.tv_use_instruction));
        Activity guides = Screens.next(mine);
        ViewGroup list = guides.findViewById(R.id.rv_use_instruction);
        Screens.await(() -> row(list, "如何领取样品") != null);
        Screens.tap(row(list, "如何领取样品"));
        WebView content = Screens.next(guides).findViewById(R.id.wb_content);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("审核通过后3个工作日内发货"));

        Screens.tap(mine.findViewById(R.id.tv_customer));
        Activity customer = Screens.next(mine);
        Screens.await(() -> withText(customer, "微信号：douzhuan_kefu01") != null);
        Screens.tap(customer.findViewById(R.id.bt_copy_we_chat));
        ClipboardManager clipboard = (ClipboardManager) customer.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("douzhuan_kefu01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Screens.tap(mine.findViewById(R.id.iv_setting));
        Activity setting = Screens.next(mine);
        SwitchCompat orders = (SwitchCompat) ((ViewGroup) withText(setting, "数据 - 出单明细").getParent()).getChildAt(1);
        orders.setChecked(true);
        setting.onBackPressed();
        assertEquals(3, SPUtils.getIntValue("mainPanel", 0));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("设置已保存"));
    }

    private static RecyclerView recordList(FragmentActivity records, int tagId) {
        for (Fragment page : records.getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && page.getArguments().getInt("tagId") == tagId) {
                return page.getView().findViewById(R.id.rv_record);
            }
        }
        throw new AssertionError("no page " + tagId);
    }
}
