package com.fenmetra.douzhuan.home;

import static com.fenmetra.douzhuan.home.HomeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.commoditydetail.ManualAddUrlActivity;
import com.fenmetra.douzhuan.page.commoditydetail.SelectDouYinVideoActivity;
import com.fenmetra.douzhuan.page.logistics.LogisticsInfoActivity;
import com.fenmetra.douzhuan.page.main.data.account.AccountManagerActivity;
import com.fenmetra.douzhuan.page.main.mine.address.MyAddressActivity;
import com.fenmetra.douzhuan.page.main.mine.record.UserRecordActivity;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Screens;

/** A commodity's detail and the promotion resources claimed there, reached from the home tab's list. */
@RunWith(RobolectricTestRunner.class)
public class CommodityDetailTest {

    private static final String MASK = "玻尿酸补水保湿面膜 20片装";
    private static final String CLEANSER = "氨基酸温和洁面乳 120g";

    @Before
    public void freshDevice() {
        Screens.freshDevice();
    }

    @Test
    public void vipSeesTheDetailCopiesTheLinkGetsTheMaterialAndVisitsTheStore() throws Exception {
        seed("13700000031", 2, true, null);
        Activity detail = open(openHome("13700000031"), MASK);
        shows(detail, "原价¥59", "佣金 ¥17.70", "月销量  8650", "水润美肌旗舰店");
        Screens.await(() -> hotVideos(detail) == 3);
        // the sales of the last 7 days peak at 320: the axis tops at 325
        Screens.await(() -> ((LineChart) detail.findViewById(R.id.chart)).getAxisLeft().getMaximum(0, 0) == 325f);

        Screens.tap(detail.findViewById(R.id.copy_url));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://item.taobao.com/item.htm?id=6230001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Screens.tap(detail.findViewById(R.id.get_res));
        tapText(dialog(), "确认获取");
        shows(detail, "链接: https://pan.baidu.com/s/1mAsk20 提取码: 7k2m");

        Screens.tap(detail.findViewById(R.id.go_to_store_info));
        Activity store = Screens.next(detail);
        shows(store, "水润美肌旗舰店", "通过平台累计带货量：21460件");
        Screens.await(() -> names(store, R.id.list).equals(List.of("冰丝防晒衣 女款 UPF50+", CLEANSER, MASK)));
        tapText(root(store), "佣金最高");
        Screens.await(() -> names(store, R.id.list).equals(List.of("冰丝防晒衣 女款 UPF50+", MASK, CLEANSER)));

        // the claims above are listed in the Mine tab's records
        shows(Screens.start(new Intent(detail, UserRecordActivity.class)), MASK);
    }

    @Test
    public void vipAppliesForOneSampleADay() throws Exception {
        seed("13700000033", 2, true, null);
        Activity main = openHome("13700000033");
        Activity detail = open(main, MASK);
        applyForSample(detail);
        shows(detail, "确定申请");
        tapText(dialog(), "确定申请");
        answer(detail, MyAddressActivity.class, 10086, new Intent().putExtra("addressId", "3301"));
        toast("已提交实物申请请求！");
        shows(detail, "实物审核中");

        Activity other = open(main, CLEANSER);
        applyForSample(other);
        shows(other, "今日实物已申请,明日再来!");
    }

    @Test
    public void vipClaimsOneFreeVideoADayAndNeedsBalanceForAPaidOne() throws Exception {
        seed("13700000034", 2, true, null);
        Activity detail = open(openHome("13700000034"), MASK);
        Screens.tap(detail.findViewById(R.id.get_video));
        shows(detail, "付费视频更精彩，物超所值！");
        Screens.tap(dialog().findViewById(R.id.iv_free));
        shows(detail, "确定获取");
        // 《用户协议》 opens the agreement and leaves the dialog to answer on coming back
        TextView desc = dialog().findViewById(R.id.tv_alert_desc);
        ((Spanned) desc.getText()).getSpans(0, desc.length(), ClickableSpan.class)[0].onClick(desc);
        assertEquals(WebViewActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        tapText(dialog(), "确定获取");
        toast("视频下载失败,请联系客服~");

        Screens.tap(detail.findViewById(R.id.get_video));
        shows(detail, "视频领取", "免费", "未下载");
        tapText(dialog(), "获取免费视频");
        toast("今日免费视频已领取,明日再来!");

        Screens.tap(detail.findViewById(R.id.get_video));
        shows(detail, "￥30付费视频");
        tapText(dialog(), "￥30付费视频");
        tapText(dialog(), "确认购买");
        shows(detail, "余额不足", "立即充值");
    }

    /** A shipped sample shows its logistics; the last video (downloaded) gets its published link before the next claim. */
    @Test
    public void earlierClaimsShowLogisticsAndAskForThePublishedLink() throws Exception {
        seed("13700000035", 2, true, "[{type: 'entity', commodityId: 1, status: 3, createTime: '2024-06-01 10:00:00',"
                + " logistics: {company: '圆通速递', number: 'YT3600', list: [{time: '2024-06-02 09:00:00', context: '商家已发货'}]}},"
                + " {type: 'video', commodityId: 6, videoId: '7035', videoComplete: '1', downloadStatus: '1', createTime: '2024-06-01 10:00:00'}]");
        Activity detail = open(openHome("13700000035"), MASK);
        shows(detail, "实物申请成功");
        Screens.tap(detail.findViewById(R.id.get_goods));
        Activity logistics = Screens.next(detail);
        assertEquals(LogisticsInfoActivity.class, logistics.getClass());
        shows(logistics, "物流公司：圆通速递", "运单号：YT3600", "商家已发货");

        Screens.tap(detail.findViewById(R.id.get_video));
        answer(detail, AccountManagerActivity.class, 200, new Intent().putExtra("douyin_id", "dy35"));
        Intent select = answer(detail, SelectDouYinVideoActivity.class, 0, null);
        assertEquals("7035", select.getStringExtra("videoId"));
        Activity videos = Screens.start(select);
        Screens.tap(videos.findViewById(R.id.title1));
        Activity manual = Screens.next(videos);
        assertEquals(ManualAddUrlActivity.class, manual.getClass());
        ((EditText) manual.findViewById(R.id.edit_text)).setText("https://v.douyin.com/pub35/");
        Screens.tap(manual.findViewById(R.id.tvText));
        Screens.await(manual::isFinishing);

        Screens.tap(detail.findViewById(R.id.get_video));
        shows(detail, "付费视频更精彩，物超所值！");
    }

    private static Activity open(Activity main, String name) throws Exception {
        tapRow(main, name);
        Activity detail = Screens.next(main);
        shows(detail, name);
        return detail;
    }

    /** 申请实物, then the Douyin account to publish with is picked. */
    private static void applyForSample(Activity detail) {
        Screens.tap(detail.findViewById(R.id.get_goods));
        answer(detail, AccountManagerActivity.class, 200, new Intent().putExtra("douyin_id", "dy33"));
    }

    /** The screen started for a result (code 0: none) answers as the user's choice there would. */
    private static Intent answer(Activity from, Class<?> type, int code, Intent data) {
        Intent[] started = new Intent[1];
        Screens.await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        if (code != 0) {
            shadowOf(from).receiveResult(started[0], code, data);
        }
        return started[0];
    }

    private static void toast(String text) {
        Screens.await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private static int hotVideos(Activity detail) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.list)).getAdapter()).getData().size();
    }

    private static View dialog() {
        return Screens.dialog().getWindow().getDecorView();
    }
}
