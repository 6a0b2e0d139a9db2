/*
 * Submits an entry built from the form values together with item data cached under the key
 * "add_dou_plus_data". AddDouPlusDataView validates the input and calls addDouPlusData. On a
 * result the screen shows a toast, sets result code 111 and finishes.
 */
package com.fenmetra.douzhuan.page.main.data.add_dou_plus_data;

import android.widget.Toast;

import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.yzk.lightweightmvc.base.BaseController;

import java.util.Map;

public class AddDouPlusDataActivity extends BaseController<AddDouPlusDataView> {

    @Override
    protected void initData() {

    }

    public void addDouPlusData(String verifyTime, String incomeEndTime, int type, String incomeMoney, String expectPlayNum, String warningLine) {
        // The cached map has to be stored before this screen is used; its dyAutoId, itemId, title,
        // cover and videoId entries are cast to String, so a non-string value throws
        // ClassCastException.
        Map<String, Object> params = MemoryCacheDou.getObject("add_dou_plus_data", Map.class);
        // bindToLifecycle ties the request to this controller's lifecycle before it is subscribed.
        Model.addDouPlusData((String) params.get("dyAutoId"), (String) params.get("itemId"), (String) params.get("title"),
                (String) params.get("cover"), verifyTime, incomeEndTime, type, incomeMoney, expectPlayNum, warningLine, (String) params.get("videoId"))
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean isSuccess) {
                        // Only onResult is handled, and the Boolean is never inspected, so any
                        // result delivered here is treated as success.
                        Toast.makeText(AddDouPlusDataActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                        // The caller gets result code 111 back with no data intent attached.
                        setResult(111);
                        finish();
                    }
                });
    }
}
