/*
 * Guide screen controller whose data step is empty; GuideView does the setup.
 */
package com.fenmetra.douzhuan.page.guide;

import com.yzk.lightweightmvc.base.BaseController;

public class GuideActivity extends BaseController<GuideView> {

    @Override
    protected void initData() {

    }
}
