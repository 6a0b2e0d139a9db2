/*
 * Chooses the report detail screen's starting state from the launching intent.
 */
package com.fenmetra.douzhuan.page.main.discover.report;

import android.app.Activity;

import com.fenmetra.douzhuan.page.main.MainActivity;
import com.yzk.lightweightmvc.base.BaseController;
import com.yzk.lightweightmvc.base.SuperApp;

public class ReportDetailActivity extends BaseController<ReportDetailView> {

    @Override
    protected void initData() {
        if (getIntent() != null) {
            int queryId = getIntent().getIntExtra("queryId", 0);
            // A positive queryId selects by queryStatus: 0 shows state 0, 1 shows state 1 with the
            // intent's queryResult text, and any other status leaves the view untouched.
            if (queryId > 0) {
                int queryStatus = getIntent().getIntExtra("queryStatus",0);
                switch (queryStatus) {
                    case 0:
                        view.setTypeUI(0, null);
                        break;
                    case 1:
                        view.setTypeUI(1, getIntent().getStringExtra("queryResult"));
                        break;
                    default:
                        break;
                }
            } else if (queryId == -1){
                //关闭除首页和本页以外的页面
                for (Activity activity : SuperApp.getActivities()) {
                    if (!(activity instanceof MainActivity || activity instanceof ReportDetailActivity))
                        activity.finish();
                }
                view.setTypeUI(0,null);
            }
        }
    }
}
