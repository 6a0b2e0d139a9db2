/*
 * Loads one tab of team data and passes it to TeamManageListFragmentView: type 0 fetches pending
 * join applications, and any other type fetches current members. It also performs row actions sent
 * from the view: deciding an application, expelling a member and opening the permission screen.
 * Each finished action triggers a reload. The type travels in the arguments set by getInstance, so
 * initData can restore it.
 */
package com.fenmetra.douzhuan.page.main.mine.team.manage;

import android.content.Intent;
import android.os.Bundle;

import com.fenmetra.douzhuan.entity.TeamMember;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.yzk.lightweightmvc.base.BaseFragmentController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeamManageListFragment extends BaseFragmentController<TeamManageListFragmentView> {

    int type = 0;
    @Override
    protected void initData() {
        if (getArguments() != null) {
            // Arguments take priority; the current field value is the fallback when the key is
            // absent.
            type = getArguments().getInt("type", type);
        }
        if(type==0) {
            Model.groupApply()
                    .subscribe(new ApiCallback<List<TeamMember>>() {
                        @Override
                        public void onResult(List<TeamMember> teamMembers) {
                            // Items are copied into a Serializable list because the adapter holds
                            // Serializable, which also covers GroupDouYin rows.
                            ArrayList<Serializable> objects = new ArrayList<>();
                            for (int i = 0; i < teamMembers.size(); i++) {
                                objects.add(teamMembers.get(i));
                            }
                            view.setDataSource(objects, type);
                            // getActivity is null once the fragment is detached, and then the
                            // unread count is skipped.
                            TeamManageListActivity activity = (TeamManageListActivity) getActivity();
                            if (activity != null) {
                                activity.setUnreadMessageCount(objects.size());
                            }
                        }

                        @Override
                        public void onResultError(ResponseInfo info, Throwable e) {
                            super.onResultError(info, e);
                            // Lets the view end its refresh spinner even when loading fails.
                            view.loadError();
                        }
                    });
        }else{
            Model.groupMember()
                    .subscribe(new ApiCallback<List<TeamMember>>() {
                        @Override
                        public void onResult(List<TeamMember> teamMembers) {
                            ArrayList<Serializable> objects = new ArrayList<>();
                            for (int i = 0; i < teamMembers.size(); i++) {
                                objects.add(teamMembers.get(i));
                            }
                            view.setDataSource(objects, type);
                        }
                        @Override
                        public void onResultError(ResponseInfo info, Throwable e) {
                            super.onResultError(info, e);
                            view.loadError();
                        }
                    });
        }
    }

    /**
     * Sets both the field and the arguments, so initData finds the type either way.
     */
    public static TeamManageListFragment getInstance(int type) {
        TeamManageListFragment teamManageListFragment = new TeamManageListFragment();
        teamManageListFragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        teamManageListFragment.setArguments(args);
        return teamManageListFragment;
    }

    public void requestPass(TeamMember item, int i) {
        // The decision code is sent as text; the view passes 1 from button_2 and 2 from button_1.
        Model.groupRequestpass(String.valueOf(item.getUserId()), String.valueOf(i))
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        TeamManageListActivity activity = (TeamManageListActivity) getActivity();
                        if (activity != null) {
                            // After a decision the host activity refreshes through
                            // initFragmentData rather than this fragment reloading only itself.
                            activity.initFragmentData();
                        }
                    }
                });
    }

    public void getOut(TeamMember item) {
        Model.groupExpel(String.valueOf(item.getUserId()))
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        // Reloads this fragment's list so the expelled member disappears.
                        initData();
                    }
                });
    }

    public void gotoManageInfo(TeamMember item) {
        Intent intent = new Intent(getContext(), TeamSetPermissionActivity.class);
        // String.valueOf turns every value, null included, into text, so all three extras are
        // Strings.
        intent.putExtra("userId", String.valueOf(item.getUserId()));
        intent.putExtra("url", String.valueOf(item.getUserProfile()));
        intent.putExtra("name", String.valueOf(item.getUserName()));
        startActivity(intent);
    }
}
