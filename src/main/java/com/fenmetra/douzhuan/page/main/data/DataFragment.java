/*
 * Supplies the data page's tab titles to DataView, whose pages, help icon position and stored
 * start page all depend on this order.
 */
package com.fenmetra.douzhuan.page.main.data;

import com.flyco.tablayout.CommonTabLayout;
import com.yzk.lightweightmvc.base.BaseFragmentController;

import java.util.ArrayList;
import java.util.List;

public class DataFragment extends BaseFragmentController<DataView> implements CommonTabLayout.CommonTabLayoutSusupportFragment {

    @Override
    protected void initData() {

    }

    @Override
    public void onFragmentResume() {
    }

    @Override
    public void onFragmentPause() {
    }

    /**
     * Builds a new list on each call; DataView matches pages by these exact strings, so a renamed
     * title falls to the fallback page.
     */
    public List<String> getTab() {
        List<String> list = new ArrayList<>();
        list.add("视频监控");
        list.add("特别关注");
        list.add("出单明细");
        list.add("DOU+");
        return list;
    }
}
