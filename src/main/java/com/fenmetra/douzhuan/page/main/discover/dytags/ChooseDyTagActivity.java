/*
 * Loads the selectable tags into the view, records the user's picks, and on confirm sends the user
 * either to a free report query or to payment. The account id comes from the launching intent, and
 * both routes need it. A VIP whose daily check returns true gets the free query and lands on the
 * report detail screen. Every other case, including non-VIPs and a code-150 error, opens payment
 * with the id, the joined tags and the report price.
 */
package com.fenmetra.douzhuan.page.main.discover.dytags;

import android.content.Intent;
import android.text.TextUtils;

import com.fenmetra.douzhuan.entity.ReportPriceBean;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.page.main.discover.report.ReportDetailActivity;
import com.fenmetra.douzhuan.page.vip.PayActivity;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseController;

import java.util.ArrayList;
import java.util.List;

public class ChooseDyTagActivity extends BaseController<ChooseDyTagView> {

    private List<String> selectList;
    private String dyAutoId;

    @Override
    protected void initData() {
        // A missing or blank extra leaves dyAutoId null, and toPayOrSearch then stops with an
        // error message.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("dyAutoId")))
            dyAutoId = getIntent().getStringExtra("dyAutoId");

        selectList = new ArrayList<>();
        view.showLoading();
        Model.getReportTags().compose(bindToLifecycle()).subscribe(new ApiCallback<List<String>>() {
            @Override
            public void onResult(List<String> result) {
                view.hideLoding();
                view.setData(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoding();
            }
        });
    }

    public void selectTag(String tag, boolean selected) {
        // The view flips a cell's selected state in step with these calls, so a tag is added once
        // and removed once; remove drops only the first match.
        if (selected)
            selectList.add(tag);
        else
            selectList.remove(tag);
    }

    public List<String> getSelectList() {
        return selectList;
    }

    private String getTags() {
        StringBuffer stringBuffer = new StringBuffer();
        for (String s : selectList) {
            // Tags are joined with '#' and the trailing one is cut: picks ["A","B"] give "A#B#"
            // and then "A#B". The view calls toPayOrSearch only when at least one tag is picked,
            // and this trim relies on that.
            stringBuffer.append(s).append("#");
        }
        stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
        return stringBuffer.toString();
    }

    public void toPayOrSearch() {
        if (TextUtils.isEmpty(dyAutoId)) {
            view.showErrorMessage("抖音ID异常");
            return;
        }
        if (UserUtils.isVip()) {
            Model.todayQuery().compose(bindToLifecycle()).subscribe(new ApiCallback<Boolean>() {
                @Override
                public void onResult(Boolean result) {
                    if (result){
                        toSearch();
                    }else {
                        toPay();
                    }
                }

                @Override
                public void onResultError(ResponseInfo info, Throwable e) {
                    // Code 150 is treated like a false answer and opens payment; any other error
                    // uses the default handling.
                    if (info.code == 150) {
                        toPay();
                    } else {
                        super.onResultError(info, e);
                    }
                }
            });
        } else {
            toPay();
        }
    }

    private void toPay() {
        // If the cached settings are absent or have no price, they are fetched and cached under
        // the same key, and toPay runs again to read them.
        SettingBean settingBean = MemoryCacheDou.getObject("settings", SettingBean.class);
        if (settingBean != null && !TextUtils.isEmpty(settingBean.getReportMoney())) {
            ReportPriceBean reportPriceBean = new ReportPriceBean();
            reportPriceBean.setDyAutoId(dyAutoId);
            reportPriceBean.setTags(getTags());
            reportPriceBean.setReportMoney(settingBean.getReportMoney());
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("obj", reportPriceBean);
            startActivity(intent);
        } else {
            Model.getSetting().compose(bindToLifecycle()).subscribe(new ApiCallback<SettingBean>() {
                @Override
                public void onResult(SettingBean result) {
                    MemoryCacheDou.put("settings", result);
                    toPay();
                }
            });
        }
    }

    private void toSearch() {
        Model.queryReportFree(dyAutoId,getTags()).compose(bindToLifecycle()).subscribe(new ApiCallback<String>() {
            @Override
            public void onResult(String result) {
                Intent intent = new Intent(ChooseDyTagActivity.this, ReportDetailActivity.class);
                // queryId -1 makes ReportDetailActivity close other screens except the main one;
                // finishing here keeps back navigation from returning to the picker.
                intent.putExtra("queryId", -1);
                startActivity(intent);
                finish();
            }
        });
    }
}
