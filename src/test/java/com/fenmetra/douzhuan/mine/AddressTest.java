package com.fenmetra.douzhuan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.AddressBean;
import com.fenmetra.douzhuan.page.main.mine.address.MyAddressActivity;
import com.fenmetra.douzhuan.page.main.mine.address.MyAddressAdapter;
import com.fenmetra.douzhuan.page.main.MainActivity;
import com.yanzhenjie.recyclerview.SwipeMenuView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Screens;

/** Shipping addresses from Mine "收货地址": add (area picker), edit, delete, and the limit of five. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends MineScreens {

    private Activity list;

    private void openList(String phone) throws Exception {
        ActivityController<MainActivity> main = openMine(phone);
        Screens.tap(main.get().findViewById(R.id.tv_address));
        list = Screens.next(main.get());
        Screens.idle();
    }

    /** Fills the form and saves it; returns the form. */
    private Activity save(Activity form, String name, String phone, String detail) {
        ((EditText) form.findViewById(R.id.name)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) form.findViewById(R.id.et_address)).setText(detail);
        Screens.tap(form.findViewById(R.id.bt_select_address));
        return form;
    }

    /** Taps 添加地址, picks the area and saves; returns the form. */
    private Activity add(String name, String phone, String detail) throws Exception {
        Screens.tap(withText(list, "添加地址"));
        Activity form = Screens.next(list);
        pickArea(form);
        return save(form, name, phone, detail);
    }

    /** Picks 浙江省 → 杭州市 → 西湖区 in the area picker. */
    private void pickArea(Activity form) {
        Screens.tap(form.findViewById(R.id.tv_fact_area));
        Dialog picker = Screens.dialogWith("所在地区");
        int[] picks = {2, 0, 2};
        for (int column = 0; column < 3; column++) {
            ListView lists = (ListView) ((ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content))
                    .getChildAt(0)).getChildAt(1)).getChildAt(column);
            lists.performItemClick(null, picks[column], picks[column]);
            Screens.idle();
        }
    }

    private void returnToList(Activity form) {
        Screens.await(form::isFinishing);
        shadowOf(list).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
    }

    private SwipeRecyclerView rows() {
        return list.findViewById(R.id.srv_address);
    }

    @Test
    public void addEditAndDeleteAnAddress() throws Exception {
        openList("13740000301");
        assertNotNull(withText(list, "暂无收货地址"));
        returnToList(add("王小二", "13740000301", "文三路100号"));
        Screens.await(() -> row(rows(), "王小二") != null);

        Screens.tap(row(rows(), "王小二").findViewById(R.id.tv_address_editor));
        Activity form = Screens.next(list);
        assertNotNull(withText(form, "浙江省杭州市西湖区"));
        returnToList(save(form, "王小二", "13740000301", "文三路200号"));
        Screens.await(() -> row(rows(), "文三路200号") != null);
        assertEquals(1, rows().getAdapter().getItemCount());

        rows().smoothOpenRightMenu(0);
        Screens.idle();
        View menu = find(row(rows(), "王小二"), v -> v instanceof SwipeMenuView && ((ViewGroup) v).getChildCount() > 0);
        Screens.tap(((ViewGroup) menu).getChildAt(0));
        Screens.tap(Screens.dialogWith("确定删除该地址吗？").findViewById(R.id.btn_alert_ok));
        Screens.await(() -> withText(list, "暂无收货地址") != null);
    }

    @Test
    public void aWrongPhoneIsRefusedFiveGreyTheAddButtonAndOneIsPicked() throws Exception {
        openList("13740000302");
        Activity form = add("李四", "1374000", "教工路1号");
        Screens.await(() -> "手机号格式不正确".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(form.isFinishing());
        returnToList(save(form, "李四", "13740000302", "教工路1号"));
        for (int i = 2; i <= 5; i++) {
            returnToList(add("李四", "13740000302", "教工路" + i + "号"));
        }
        Screens.await(() -> rows().getAdapter().getItemCount() == 5);
        assertFalse(withText(list, "添加地址").isEnabled());

        // a sample application picks one: confirm needs a ticked address and returns its id
        list = Screens.start(new Intent(list, MyAddressActivity.class).putExtra("select", ""));
        Screens.await(() -> rows().getAdapter().getItemCount() == 6);
        rows().scrollToPosition(5);
        Screens.await(() -> list.findViewById(R.id.bt_select_address) != null);
        Screens.tap(list.findViewById(R.id.bt_select_address));
        assertFalse(list.isFinishing());
        Screens.tap(row(rows(), "教工路5号").findViewById(R.id.iv_check));
        Screens.tap(list.findViewById(R.id.bt_select_address));
        assertEquals(10086, shadowOf(list).getResultCode());
        AddressBean ticked = ((MyAddressAdapter) rows().getOriginAdapter()).getData().get(4);
        assertEquals(ticked.getAddressId(), shadowOf(list).getResultIntent().getStringExtra("addressId"));
    }
}
