/*
 * Controller for the address form. initData looks for an AddressBean extra named "obj"; when it is
 * present the screen edits that address and the view is pre-filled. getCityJson supplies the
 * region data the view's picker needs. saveAddress validates the four fields in order, sends them
 * to Model.saveAddress and closes the screen on success.
 */
package com.fenmetra.douzhuan.page.main.mine.address;

import android.text.TextUtils;

import com.fenmetra.douzhuan.entity.AddressBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.yzk.lightweightmvc.base.BaseController;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import okio.BufferedSource;
import okio.Okio;

public class AddAddressActivity extends BaseController<AddAddressView> {

    /**
     * Null when creating a new address; it decides which id saveAddress sends.
     */
    private AddressBean editingAddress;

    @Override
    protected void initData() {
        // instanceof is already false for null, so a missing extra leaves editingAddress null.
        Serializable obj = getIntent().getSerializableExtra("obj");
        if (obj != null && obj instanceof AddressBean) {
            editingAddress = (AddressBean) obj;
            view.reSetData(editingAddress);
        }
    }

    /**
     * Reads region.json from assets line by line and joins the lines with no separators. On
     * IOException it returns whatever was read so far, which may be empty.
     */
    public String getCityJson() {
        String fileName = "region.json";
        BufferedSource source = null;
        StringBuilder jsonStr = new StringBuilder();
        try {
            InputStream inputStream = getAssets().open(fileName);
            source = Okio.buffer(Okio.source(inputStream));
            String s = null;
            while ((s = source.readUtf8Line()) != null) {
                jsonStr.append(s);
            }
            inputStream.close();
            source.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonStr.toString();
    }

    public void saveAddress() {
        // Checks run in the order name, phone, area, detail, and stop at the first empty field
        // with that field's message.
        if (TextUtils.isEmpty(view.getUserName())) {
            view.showErrorMessage("收件人不能为空~");
            return;
        }
        if (TextUtils.isEmpty(view.getUserPhone())) {
            view.showErrorMessage("手机号不能为空~");
            return;
        }
        if (TextUtils.isEmpty(view.getAddressIndex())) {
            view.showErrorMessage("所在地区不能为空~");
            return;
        }
        if (TextUtils.isEmpty(view.getAddressDetail())) {
            view.showErrorMessage("详细地址不能为空~");
            return;
        }
        // An existing address sends its own id; a new one sends "-1".
        Model.saveAddress(editingAddress != null ? editingAddress.getAddressId() : String.valueOf(-1), view.getUserName(), view.getUserPhone(), view.getAddressIndex(), view.getAddressDetail())
                .compose(bindToLifecycle()).subscribe(new ApiCallback<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                // A false result leaves the screen open with no message.
                if (aBoolean) {
                    // The caller receives result code 7980, then the screen closes.
                    setResult(7980);
                    finish();
                    view.showMessage("地址添加成功~");
                }
            }
        });
    }
}
