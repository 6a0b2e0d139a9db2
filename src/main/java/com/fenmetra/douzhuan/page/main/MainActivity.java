package com.fenmetra.douzhuan.page.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.constant.Constants;
import com.fenmetra.douzhuan.page.main.course.CourseFragment;
import com.fenmetra.douzhuan.page.main.data.DataFragment;
import com.fenmetra.douzhuan.page.main.discover.DiscoverFragment;
import com.fenmetra.douzhuan.page.main.homepage.HomepageFragment;
import com.fenmetra.douzhuan.page.main.mine.MineFragment;
import com.fenmetra.douzhuan.page.main.mine.activitydialog.UpdateDialog;
import com.fenmetra.douzhuan.page.vip.VipFragment;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.yzk.lightweightmvc.base.BaseController;

import java.util.Map;

/**
 * 首页框架：底部标签切换 首页 / 数据 / 发现 / 课程 / 会员 / 我的
 */
public class MainActivity extends BaseController<MainView> {

    public static final int TAB_HOME = 0;
    public static final int TAB_DATA = 1;
    public static final int TAB_DISCOVER = 2;
    public static final int TAB_COURSE = 3;
    public static final int TAB_VIP = 4;
    static final String[] TAB_TITLES = {"首页", "数据", "发现", "课程", "会员", "我的"};
    /**
     * HOME_INDEX（pri/setting/index）中各标签的键，值为 "0" 时不显示该标签
     */
    static final String[] TAB_KEYS = {"homepage", "data", "discover", "course", "vip", "mine"};

    private final Fragment[] fragments = new Fragment[TAB_TITLES.length];
    private int currentTab = -1;

    @Override
    protected void initData() {
        Map homeIndex = MemoryCacheDou.getObject(Constants.HOME_INDEX, Map.class);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            view.addTab(i, TAB_TITLES[i], homeIndex == null || !"0".equals(String.valueOf(homeIndex.get(TAB_KEYS[i]))));
        }
        // 设置中选择的默认面板 1..3 是数据页的子页面，其它值打开首页
        int mainPanel = SPUtils.getIntValue("mainPanel", 0);
        switchTab(mainPanel >= 1 && mainPanel <= 3 ? TAB_DATA : TAB_HOME);
        // 有新版本时弹出更新提示；暂不提醒的版本只在“关于我们”中标记
        UpdateDialog.checkUpdate();
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case TAB_HOME:
                return new HomepageFragment();
            case TAB_DATA:
                return new DataFragment();
            case TAB_DISCOVER:
                return new DiscoverFragment();
            case TAB_COURSE:
                return new CourseFragment();
            case TAB_VIP:
                return new VipFragment();
            default:
                return new MineFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentTab >= 0) {
            ((CommonTabLayout.CommonTabLayoutSusupportFragment) fragments[currentTab]).onFragmentResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (currentTab >= 0) {
            ((CommonTabLayout.CommonTabLayoutSusupportFragment) fragments[currentTab]).onFragmentPause();
        }
    }

    public void switchTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
            if (isResume()) {
                ((CommonTabLayout.CommonTabLayoutSusupportFragment) fragments[currentTab]).onFragmentPause();
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.fl_main_container, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
        currentTab = index;
        view.selectTab(index);
        // 首次显示时由 onResume 通知，之后切换标签时在这里通知
        if (isResume()) {
            ((CommonTabLayout.CommonTabLayoutSusupportFragment) fragments[index]).onFragmentResume();
        }
    }
}
