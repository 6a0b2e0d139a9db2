package com.fenmetra.douzhuan.page.main.discover.analysis;

import android.content.Intent;

import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.page.main.discover.dytags.ChooseDyTagActivity;
import com.fenmetra.douzhuan.page.main.mine.attention.MyAttentionActivity;
import com.yzk.lightweightmvc.base.BaseController;

import java.util.List;

/**
 * 账号分析：选择要查询报告的抖音号，再去选标签
 * userType 1：非会员 3：会员且今日免费次数已用 无：价格说明入口
 */
public class AccountAnalysisActivity extends BaseController<AccountAnalysisView> {

    @Override
    protected void initData() {
        view.setUserType(getIntent().getIntExtra("userType", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从绑定页返回时重新加载
        getBindList();
    }

    private void getBindList() {
        Model.getBindList()
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<DouYinScreenBean>>() {
                    @Override
                    public void onResult(List<DouYinScreenBean> result) {
                        if (result != null) {
                            view.setBindList(result);
                        }
                    }
                });
    }

    public void go2ChooseTag(DouYinScreenBean bean) {
        Intent intent = new Intent(this, ChooseDyTagActivity.class);
        intent.putExtra("dyAutoId", bean.getDyId());
        startActivity(intent);
    }

    public void go2BindDy() {
        startActivity(new Intent(this, MyAttentionActivity.class));
    }
}
