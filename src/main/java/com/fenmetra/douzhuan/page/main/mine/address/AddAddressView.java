/*
 * Form view for a delivery address with name, phone, area and detail fields. On creation it parses
 * the controller's region JSON into a tree of PickAddressBean and builds an area picker over it.
 * Picking a region writes the joined labels into the area text, and that text is what
 * getAddressIndex returns to the controller for saving. The save button and the area text both
 * route through onViewClicked.
 */
package com.fenmetra.douzhuan.page.main.mine.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.AddressBean;
import com.fenmetra.douzhuan.entity.PickAddressBean;
import com.fenmetra.douzhuan.widget.areapickview.AreaPickerView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.List;

public class AddAddressView extends BaseView<AddAddressActivity> {
    @BindView(R.id.qtb_about)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_fact_area)
    TextView area;
    @BindView(R.id.bt_select_address)
    View bt_select_address;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.et_address)
    EditText et_address;
    private AreaPickerView areaPickerView;
    private List<PickAddressBean> pickAddressBeans;
    /**
     * Indices of the last pick, or null before any pick. They are handed back to the picker so it
     * reopens on the same choice.
     */
    private int[] selectIndex;

    @Override
    public void onCreated() {
        super.onCreated();
        topBar.setTitle("新建收货人地址");
        pickAddressBeans = JSON.parseArray(mController.getCityJson(), PickAddressBean.class);
        bt_select_address.setSelected(true);
        areaPickerView = new AreaPickerView(mController, R.style.Dialog, pickAddressBeans);
        areaPickerView.setAreaPickerViewCallback(index -> {
            this.selectIndex = index;
            // Three indices pick three levels: [0,2,1] joins the label of entry 0, its child 2 and
            // that child's child 1. Any other length uses only the first two levels, so at least
            // two indices are required.
            if (index.length == 3) {
                String address = this.pickAddressBeans.get(index[0]).getLabel() +
                        this.pickAddressBeans.get(index[0]).getChildren().get(index[1]).getLabel() +
                        this.pickAddressBeans.get(index[0]).getChildren().get(index[1]).getChildren().get(index[2]).getLabel();
                this.area.setText(address);
            } else {
                String address = this.pickAddressBeans.get(index[0]).getLabel() +
                        this.pickAddressBeans.get(index[0]).getChildren().get(index[1]).getLabel();
                this.area.setText(address);
            }

        });
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_add_address;
    }


    @OnClick({R.id.bt_select_address, R.id.tv_fact_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_select_address:
                mController.saveAddress();
                break;
            case R.id.tv_fact_area:
                // The previous selection is restored before the picker is shown.
                areaPickerView.setSelect(selectIndex);
                areaPickerView.show();
                break;
            default:
                break;
        }
    }

    public String getUserName() {
        return name.getText().toString();
    }

    public String getUserPhone() {
        return et_phone_number.getText().toString();
    }

    /**
     * Returns the displayed label text, not the picked indices.
     */
    public String getAddressIndex() {
        return area.getText().toString();
    }

    public String getAddressDetail() {
        return et_address.getText().toString();
    }

    /**
     * Pre-fills the form from an existing address. selectIndex stays null, so the picker opens
     * without a restored choice.
     */
    public void reSetData(AddressBean obj) {
        name.setText(obj.getUserName());
        et_phone_number.setText(obj.getUserPhone());
        area.setText(obj.getAddressIndex());
        et_address.setText(obj.getAddressDetail());
    }
}
