package com.fenmetra.douzhuan.page.main.mine.team.manage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.page.main.mine.activitydialog.share.ShareDialog;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import timber.log.Timber;

public class TeamManageListView extends BaseView<TeamManageListActivity> implements ViewTreeObserver.OnGlobalLayoutListener{

    ArrayList<TeamManageListFragment> teamManageListFragments = new ArrayList<>();

    @BindView(R.id.toobar)
    QMUITopBarLayout toobar;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.index)
    TextView index;
    private MyCommonNavigatorAdapter myCommonNavigatorAdapter;
    private CommonNavigator commonNavigator;
    FragmentPagerAdapter fragmentPagerAdapter;
    private int count;

    @Override
    public int setContentLayout() {
        return R.layout.team_manage_activity;
    }

    @Override
    public void onCreated() {
        super.onCreated();


        fragmentPagerAdapter = new FragmentPagerAdapter(mController.getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                TeamManageListFragment teamManageListFragment = TeamManageListFragment.getInstance(i);
                teamManageListFragments.add(teamManageListFragment);
                return teamManageListFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        toobar.setTitle("团队管理");


        toobar.addRightImageButton(R.mipmap.share_from_team_manage,R.id.dfl_search_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingBean settings = MemoryCacheDou.getObject("settings", SettingBean.class);

                if (settings!=null){
                    String groupShare = settings.getGroupShare();
                    if (!TextUtils.isEmpty(groupShare)) {

                        //分享
                        ShareDialog.shareText(groupShare.replace("#", code.getText().toString()),"标题");


                    }
                }
            }
        });



        commonNavigator = new CommonNavigator(mController);
        myCommonNavigatorAdapter = new MyCommonNavigatorAdapter(TeamManageListView.this);
        commonNavigator.setAdapter(myCommonNavigatorAdapter);
        myCommonNavigatorAdapter.setViewPager(viewPager);
        magic_indicator.setNavigator(commonNavigator);
        viewPager.setAdapter(fragmentPagerAdapter);

        ViewPagerHelper.bind(magic_indicator,viewPager);

        myCommonNavigatorAdapter.setDatas(new String[]{"入团申请","团队成员"});


        copy.setOnClickListener(v ->{
            String content = code.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                ClipboardManager cm = (ClipboardManager)mController.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", content);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                showMessage("已复制邀请码到剪贴板~");
            }
        });




    }

    public void setGroupCode(String subString) {
        code.setText(subString);
    }

    public void showDisGroupDialog() {
        AlertDialogUtils.showDialogCommon(mController, "到期提示", "团队会员已到期，如不再续费团队将解散，是否续费", "", "否", "是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mController.disGroup();
            }
        });
    }



    public void TeamManageListActivity() {
        for (TeamManageListFragment teamManageListFragment : teamManageListFragments) {
            teamManageListFragment.initData();
        }
    }




    public void setUnreadMessageCount(int unreadMessageCount) {
        if (myCommonNavigatorAdapter==null) {
            return;
        }
        // 红点
        if (myCommonNavigatorAdapter.getColorTransitionPagerTitleView()==null){
            return;
        }
        ColorTransitionPagerTitleView badgePagerTitleView = myCommonNavigatorAdapter.getColorTransitionPagerTitleView();
        int[] location = new int[2];
        badgePagerTitleView.getLocationInWindow(location);
        int width = badgePagerTitleView.getWidth();
        int height = badgePagerTitleView.getHeight();
        // 只有当数字View以及父布局宽高都存在时才进行红点的位置修正，因为高宽会在最开始被置为0，再重新去measure
        if (width!=0&&height!=0&&location[1]!=0) {
        this.count = unreadMessageCount;
            setUnReadMessage();
        }else {
            this.count = unreadMessageCount;
        }
    }


    @Override
    public void onGlobalLayout() {
        setUnReadMessage();
    }

    private void setUnReadMessage() {
        ColorTransitionPagerTitleView badgePagerTitleView = myCommonNavigatorAdapter.getColorTransitionPagerTitleView();
        badgePagerTitleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ColorTransitionPagerTitleView badgeView = myCommonNavigatorAdapter.getColorTransitionPagerTitleView();
        int[] location = new int[2];
        badgeView.getLocationInWindow(location);
        Timber.e(location[0] +
                " "+location[1] +
                " "+badgeView.getWidth() +
                " "+badgeView.getHeight());
        if (count ==0) {
            index.setVisibility(View.INVISIBLE);
            index.setText(String.valueOf(count));
        }else {
            index.setVisibility(View.VISIBLE);
            index.setText(String.valueOf(count));
            index.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 代表了当 ViewTree 或 ViewTree 中的 View 状态或可见性发生改变时的回调。
                    // 移除回调注册
                    index.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int paddingRight = badgeView.getPaddingRight();
                    int width = badgeView.getWidth();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = location[0] + width - paddingRight ;
                    layoutParams.topMargin = location[1] + index.getHeight() / 2;
                    index.setLayoutParams(layoutParams);
                }
            });
        }
    }

}
