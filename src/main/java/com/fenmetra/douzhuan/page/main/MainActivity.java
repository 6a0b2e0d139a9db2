package com.fenmetra.douzhuan.page.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.constant.Constants;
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
    }

    /**
     * 标签页的 Fragment，尚未接入的标签返回 null，只显示标题
     */
    private Fragment createFragment(int index) {
        return null;
    }

    public void switchTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
            ((CommonTabLayout.CommonTabLayoutSusupportFragment) fragments[currentTab]).onFragmentPause();
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            if (fragments[index] != null) {
                transaction.add(R.id.fl_main_container, fragments[index]);
            }
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
        currentTab = index;
        view.selectTab(index, fragments[index] == null ? TAB_TITLES[index] : null);
        if (fragments[index] != null) {
            ((CommonTabLayout.CommonTabLayoutSusupportFragment) fragments[index]).onFragmentResume();
        }
    }
}
