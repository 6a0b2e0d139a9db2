package com.fenmetra.douzhuan.page.main.mine.team.manage;

import com.fenmetra.douzhuan.entity.GroupDouYin;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.yzk.lightweightmvc.base.BaseController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeamSetPermissionActivity extends BaseController<TeamSetPermissionView> {



    @Override
    protected void initData() {
        Model.groupDouyin(getIntent().getStringExtra("userId")).subscribe(new ApiCallback<List<GroupDouYin>>() {
            @Override
            public void onResult(List<GroupDouYin> model) {
                ArrayList<Serializable> data = new ArrayList<Serializable>();
                int allCount = 0;
                for (int i = 0; i < model.size(); i++) {
                    GroupDouYin groupDouYin = model.get(i);
                    data.add(groupDouYin);
                    if (groupDouYin.isWatch()) {
                        allCount++;
                    }
                }
                view.setData(data,allCount);
            }
        });
    }

    public void setState(GroupDouYin groupDouYin) {
        Model.douyinWatch(getIntent().getStringExtra("userId"),groupDouYin.getDyId(),!groupDouYin.isWatch()).subscribe(new ApiCallback<Boolean>() {
            @Override
            public void onResult(Boolean model) {
                initData();
            }
        });
    }
}
