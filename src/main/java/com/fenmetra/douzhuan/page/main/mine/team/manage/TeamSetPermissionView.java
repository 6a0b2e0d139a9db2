package com.fenmetra.douzhuan.page.main.mine.team.manage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.GroupDouYin;
import com.fenmetra.douzhuan.utils.ImageUtils;
import com.yzk.lightweightmvc.base.BaseView;

import java.io.Serializable;
import java.util.List;

public class TeamSetPermissionView extends BaseView<TeamSetPermissionActivity> {


    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.list)
    RecyclerView list;

    private Adpater adpater;

    @Override
    public int setContentLayout() {
        return R.layout.activity_team_set_permisssion;
    }

    @Override
    public void onCreated() {
        adpater = new Adpater();
        adpater.setType(2);
        list.setLayoutManager(new LinearLayoutManager(mController));
        list.setAdapter(adpater);
        adpater.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GroupDouYin groupDouYin = (GroupDouYin)adapter.getData().get(position);
                mController.setState(groupDouYin);
            }
        });

        Intent intent = mController.getIntent();
        String icon_url = intent.getStringExtra("url");
        String user_name = intent.getStringExtra("name");
        name.setText(user_name);
        ImageUtils.getDefaultImageLoader().load(icon_url).apply(RequestOptions.bitmapTransform(new CircleCrop())
        ).into(icon);
    }

    public void setData(List<Serializable> data,int count) {
        adpater.setNewData(data);
        int size = data.size();
        this.count.setText("("+count+"/"+size+")");
    }
}
