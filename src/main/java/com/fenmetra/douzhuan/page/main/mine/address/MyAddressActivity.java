/*
 * Controller for the address list. With a "select" extra it puts the view into select mode. It
 * loads the list from Model and hands it to the view. sendAddress returns the chosen address id to
 * the caller with result code 10086, and deleteAddress removes an address on the server and then
 * in the view.
 */
package com.fenmetra.douzhuan.page.main.mine.address;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.fenmetra.douzhuan.entity.AddressBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.yzk.lightweightmvc.base.BaseController;

import java.util.List;

public class MyAddressActivity extends BaseController<MyAddressView> {

    @Override
    protected void initData() {
        //带有select参数时进入选择模式
        if (getIntent().hasExtra("select")) {
            view.setSelectMode();
        }
        load();
    }

    public void load() {
        Model.getAddressList().compose(bindToLifecycle()).subscribe(new ApiCallback<List<AddressBean>>() {
            @Override
            public void onResult(List<AddressBean> addressBeans) {
                view.loadData(addressBeans);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only when the returned result code equals the request code.
        if (requestCode == resultCode) {
            load();
        }
    }

    /**
     * 返回选中的地址
     */
    public void sendAddress(List<AddressBean> dataSource) {
        if (dataSource == null) {
            return;
        }
        // The first selected entry is used. The adapter keeps at most one entry selected.
        for (AddressBean addressBean : dataSource) {
            if (addressBean.isSelect()) {
                Intent dataIntent = new Intent();
                dataIntent.putExtra("addressId",addressBean.getAddressId());
                setResult(10086, dataIntent);
                finish();
                return;
            }
        }
        // Reached with an empty list or when nothing is selected; the screen stays open.
        view.showErrorMessage("请选择一个地址,如果没有,请先添加地址后进行操作~");
    }

    public void deleteAddress(AddressBean addressBean) {
        // The loading indicator is hidden on both the success path and the error path.
        view.showLoading("正在删除~");
        Model.deleteAddress(addressBean.getAddressId()).compose(bindToLifecycle()).subscribe(new ApiCallback<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                view.hideLoding();
                if (aBoolean) {
                    view.showMessage("删除成功~");
                    // On success the item is removed in the view instead of reloading the list.
                    view.deleteDone(addressBean);
                }
            }

            @Override
            public void onResultError(ResponseInfo info, Throwable e) {
                super.onResultError(info, e);
                view.hideLoding();
            }
        });
    }
}
