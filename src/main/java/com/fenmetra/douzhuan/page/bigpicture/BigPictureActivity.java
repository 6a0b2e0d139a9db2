/*
 * Opens the full-screen picture viewer from the launching intent: the "pictures" URL list goes to
 * the view, and the "index" extra, default -1, scrolls to that picture only when it is zero or
 * more.
 */
package com.fenmetra.douzhuan.page.bigpicture;

import android.content.Intent;

import com.yzk.lightweightmvc.base.BaseController;

import java.util.ArrayList;

public class BigPictureActivity extends BaseController<BigPictureView> {

    @Override
    protected void initData() {
        Intent intent = getIntent();
        ArrayList<String> imgs = intent.getStringArrayListExtra("pictures");
        int index = intent.getIntExtra("index", -1);
        view.loadData(imgs);
        if (index > -1) {
            view.setCurIndex(index);
        }

    }
}
