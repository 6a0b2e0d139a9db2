/*
 * Drives the home tab screen. It fills a two-row multi-type list, a pull-to-refresh wrapper and
 * three popups (a sort dropdown, a ranking-period dropdown and a full-screen filter panel), and it
 * forwards clicks to the owning fragment controller or to other activities. All three popups write
 * into one shared CommodityRequestBean, which is passed to the adapter after each change. initView
 * must run first, because it builds the adapter and, at its end, the popups that the click
 * handlers use. The controller pushes results back through setBannerData, setTools, setTags,
 * setData and setSettingBean, and showNetError swaps the content for a retry panel.
 */
package com.fenmetra.douzhuan.page.main.homepage;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.BannerBean;
import com.fenmetra.douzhuan.entity.CommodityRequestBean;
import com.fenmetra.douzhuan.entity.GuideStrBean;
import com.fenmetra.douzhuan.entity.MultiTypeBean;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.entity.TagBean;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.page.like.MutualPraiseActivity;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.page.main.data.market.ScreenMenuPopWindow;
import com.fenmetra.douzhuan.page.main.homepage.script.ScriptActivity;
import com.fenmetra.douzhuan.page.main.mine.commodity_search.CommoditySearchActivity;
import com.fenmetra.douzhuan.page.main.mine.customer.WeChatCustomerActivity;
import com.fenmetra.douzhuan.page.main.mine.instruction.UseInstructionActivity;
import com.fenmetra.douzhuan.page.main.mine.message.MessageActivity;
import com.fenmetra.douzhuan.page.search.SearchActivity;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.HandlerUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.fenmetra.douzhuan.widget.RootRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yzk.lightweightmvc.base.BaseFragmentView;

import java.util.ArrayList;
import java.util.List;

public class HomePageView extends BaseFragmentView<HomepageFragment> {

    /**
     * Built in initView with a fixed two-item list; the popup callbacks and data setters all go
     * through it, so none of them may run before initView.
     */
    private MultiTypeAdapter multiTypeAdapter;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.root_view)
    RootRecyclerView rootRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_unread_message_tag)
    ImageView unReadMessage;
    @BindView(R.id.net_error_tautology)
    TextView net_error_tautology;
    @BindView(R.id.net_error)
    FrameLayout net_error;

    /**
     * Created once by initPopWindow at the end of initView; the click handlers then dismiss and
     * show these same instances without rebuilding them.
     */
    private PopupWindow comprehensiveWindow;
    private PopupWindow screenWindow;
    private PopupWindow listWindow;
    /**
     * True while the matching dropdown is open. It is set only after the delayed show runs and
     * cleared by that window's dismiss listener, so tapping the same tab again closes the dropdown
     * instead of reopening it.
     */
    private boolean isComprehensiveExpand;
    private boolean isListExpand;
    private HomepageScreenView homepageScreenView;
    /**
     * Feature switches supplied by the controller; while this is null, like() and search() let the
     * user through.
     */
    private SettingBean mSettingBean;

    /**
     * Delay before a popup is shown after the list scrolls: 260 ms when the adapter's root view is
     * on screen and 0 otherwise, recomputed on every child click.
     */
    private int delayMills = 260;

    /**
     * Created lazily; it holds three built-in tags, all with id 0, followed by the latest server
     * tags.
     */
    private List<TagBean> mTagList;
    /**
     * Request filters shared by both dropdowns and the screen panel; it is created on first use
     * and passed whole to the adapter after each change.
     */
    private CommodityRequestBean mCommodityRequestBean;

    @Override
    protected View setContentLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_homepage_layout, container, false);
    }

    @Override
    protected void initView() {
        // Starts in the content state, so the error panel stays hidden until showNetError is
        // called.
        hideError();
        // An empty listener still makes the error panel clickable, so touches on it are consumed
        // instead of reaching the views beneath it.
        net_error.setOnClickListener(v -> {});
        // Retry goes through autoRefresh, which fires the refresh listener set further down to
        // reload user info, banners and the adapter.
        net_error_tautology.setOnClickListener(v -> refreshLayout.autoRefresh());
        // The list always has exactly two rows, item type 1 followed by type 2; the child view ids
        // handled below belong to views inside these rows.
        ArrayList<MultiTypeBean> multiTypeBeans = new ArrayList<>();
        MultiTypeBean multiTypeBean = new MultiTypeBean();
        multiTypeBean.setItemType(1);
        MultiTypeBean multiTypeScreen = new MultiTypeBean();
        multiTypeScreen.setItemType(2);
        multiTypeBeans.add(multiTypeBean);
        multiTypeBeans.add(multiTypeScreen);
        UserBean userBean = UserUtils.getUserBean();
        // Hidden when nobody is logged in or the user has no messages; setData repeats this check
        // on later updates.
        unReadMessage.setVisibility(userBean == null || userBean.getUserMessages().size() <= 0 ? View.GONE : View.VISIBLE);
        multiTypeAdapter = new MultiTypeAdapter(multiTypeBeans, mController.getChildFragmentManager());
        rootRecyclerView.initLayoutManager();
        rootRecyclerView.setAdapter(multiTypeAdapter);
        multiTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // For example, if the root is shown the popup waits 260 ms after the scroll starts; if
            // it is not on screen, the popup opens at once.
            if (multiTypeAdapter.getRoot().isShown()) {
                delayMills = 260;
            } else {
                delayMills = 0;
            }
            switch (view.getId()) {
                // Switching the indicator closes whichever dropdown is open, so it does not stay
                // over a different tab.
                case R.id.magic_indicator: {
                    if (comprehensiveWindow != null) {
                        comprehensiveWindow.dismiss();
                    }
                    if (listWindow != null) {
                        listWindow.dismiss();
                    }
                    break;
                }

                case R.id.tv_screen: {
                    comprehensiveWindow.dismiss();
                    listWindow.dismiss();
                    // Scrolls the list down by the adapter's item height, then places the
                    // full-screen filter at the top-left of rl once delayMills has passed.
                    rootRecyclerView.smoothScrollBy(0, multiTypeAdapter.getItemHeight());
                    HandlerUtils.getHandler().postDelayed(() -> {
                        screenWindow.showAtLocation(rl, Gravity.NO_GRAVITY, 0, 0);
                    }, delayMills);
                    break;
                }

                //综合
                case R.id.tv_screen_count: {
                    listWindow.dismiss();
                    rootRecyclerView.smoothScrollBy(0, multiTypeAdapter.getItemHeight());
                    // Toggle: a closed sort dropdown opens after the delay and its label (index 1)
                    // is highlighted; an open one is dismissed, and its dismiss listener clears
                    // the flag and the highlight. The ranking dropdown is closed first, so only
                    // one dropdown shows at a time.
                    if (!isComprehensiveExpand) {
                        HandlerUtils.getHandler().postDelayed(() -> {
                            comprehensiveWindow.showAsDropDown(multiTypeAdapter.getShowLocation());
                            multiTypeAdapter.setScreenTextColor(1, true);
                            isComprehensiveExpand = true;
                        }, delayMills);

                    } else {
                        comprehensiveWindow.dismiss();
                    }
                    break;
                }

                case R.id.tv_order: {
                    comprehensiveWindow.dismiss();
                    rootRecyclerView.smoothScrollBy(0, multiTypeAdapter.getItemHeight());
                    // Same toggle as the sort dropdown, but it uses label index 2 and closes the
                    // sort dropdown first.
                    if (!isListExpand) {
                        HandlerUtils.getHandler().postDelayed(() -> {
                            listWindow.showAsDropDown(multiTypeAdapter.getShowLocation());
                            multiTypeAdapter.setScreenTextColor(2, true);
                            isListExpand = true;
                        }, delayMills);
                    } else {
                        listWindow.dismiss();
                    }
                    break;
                }
            }
        });
        multiTypeAdapter.setOnToolsClickListener(new MultiTypeAdapter.OnToolsClickListener() {
            @Override
            public void starParty() {

            }

            @Override
            public void weight() {
                mController.goWeight();
            }

            @Override
            public void like() {
                // A missing SettingBean is treated as enabled. Only a DiggStatus of "1" opens
                // the feature; any other value shows the "not yet open" message.
                if (UserUtils.isLogin()) {
                    if (mSettingBean == null || "1".equals(mSettingBean.getDiggStatus()))
                        mController.startActivity(new Intent(mController.getActivity(), MutualPraiseActivity.class));
                    else showMessage("暂未开放，敬请期待！");

                } else
                    mController.startActivity(new Intent(mController.getActivity(), LoginActivity.class));

            }

            @Override
            public void search() {
                if (UserUtils.isLogin()) {
                    // Same gating as like(), but keyed on RetrieveStatus.
                    if (mSettingBean == null || "1".equals(mSettingBean.getRetrieveStatus()))
                        mController.startActivity(new Intent(mController.getActivity(), CommoditySearchActivity.class));
                    else showMessage("暂未开放，敬请期待！");

                } else
                    mController.startActivity(new Intent(mController.getActivity(), LoginActivity.class));

            }

            @Override
            public void script() {
                mController.startActivity(new Intent(mController.getActivity(), ScriptActivity.class));
            }
        });
        // A refresh reloads user info and banners through the controller and refreshes the
        // adapter; the spinner stops only when setBannerData or showNetError calls finishRefresh.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mController.upDataUserInfo();
            mController.getBanner();
            multiTypeAdapter.refresh();
        });
        refreshLayout.setEnableLoadMore(false);
        // Built after the adapter exists, because the menu callbacks and dismiss listeners update
        // it.
        initPopWindow();
    }

    /**
     * 初始化 弹出框
     */
    private void initPopWindow() {
        //综合
        comprehensive();
        // 列表
        initList();
        // 进入的筛选框
        initHomepageScreen();
    }

    /**
     * Builds the sort dropdown. Its six menu entries map to sort codes "1" to "6" and set label
     * index 1 to the matching text; setRequestSort applies each choice and closes this window.
     */
    private void comprehensive() {
        comprehensiveWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ScreenMenuPopWindow screenMenu = new ScreenMenuPopWindow(mController.getActivity());
        screenMenu.setMenuType(2);
        screenMenu.setOnScreenMenuClickListener(new ScreenMenuPopWindow.OnScreenMenuClickListener() {
            @Override
            public void clickToDay() {
                setRequestSort("1");
                multiTypeAdapter.setScreenText(1, "月销量高");
            }

            @Override
            public void clickYesterday() {
                setRequestSort("2");
                multiTypeAdapter.setScreenText(1, "月销量低");
            }

            @Override
            public void clickThisWeek() {
                setRequestSort("3");
                multiTypeAdapter.setScreenText(1, "佣金比例高");
            }

            @Override
            public void clickThisMonth() {
                setRequestSort("4");
                multiTypeAdapter.setScreenText(1, "佣金比例低");
            }

            @Override
            public void clickFive() {
                setRequestSort("5");
                multiTypeAdapter.setScreenText(1, "种草视频高");
            }

            @Override
            public void clickSix() {
                setRequestSort("6");
                multiTypeAdapter.setScreenText(1, "种草视频低");
            }
        });
        // Outside touches do not close the dropdown; it stays open until a menu choice, a tab tap
        // or another handler dismisses it.
        comprehensiveWindow.setOutsideTouchable(false);
        comprehensiveWindow.setContentView(screenMenu);
        // Dismissal by any route resets the label colour and the expand flag, which keeps the
        // toggle in step.
        comprehensiveWindow.setOnDismissListener(() -> {
            multiTypeAdapter.setScreenTextColor(1, false);
            isComprehensiveExpand = false;
        });
    }

    /**
     * Builds the ranking dropdown. Only three entries act, passing day offsets 0, 7 and 30 with
     * the daily, weekly and monthly labels at index 2; the other three callbacks do nothing.
     */
    private void initList() {
        listWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ScreenMenuPopWindow listMenu = new ScreenMenuPopWindow(mController.getActivity());
        listMenu.setMenuType(3);
        listMenu.setOnScreenMenuClickListener(new ScreenMenuPopWindow.OnScreenMenuClickListener() {
            @Override
            public void clickToDay() {
                setRequestDateStr(0);
                multiTypeAdapter.setScreenText(2, "日榜");
            }

            @Override
            public void clickYesterday() {
                setRequestDateStr(7);
                multiTypeAdapter.setScreenText(2, "周榜");
            }

            @Override
            public void clickThisWeek() {
                setRequestDateStr(30);
                multiTypeAdapter.setScreenText(2, "月榜");
            }

            @Override
            public void clickThisMonth() {

            }

            @Override
            public void clickFive() {

            }

            @Override
            public void clickSix() {

            }
        });
        listWindow.setOutsideTouchable(false);
        listWindow.setContentView(listMenu);
        listWindow.setOnDismissListener(() -> {
            multiTypeAdapter.setScreenTextColor(2, false);
            isListExpand = false;
        });
    }

    private void initHomepageScreen() {
        screenWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        homepageScreenView = new HomepageScreenView(mController.getActivity());
        homepageScreenView.setOnBeginListener(new HomepageScreenView.OnBeginListener() {
            @Override
            public void disMiss() {
                screenWindow.dismiss();
            }

            @Override
            public void onBegin(CommodityRequestBean requestBean) {
                // The panel's bean replaces the shared one, but the sort and date already chosen
                // in the dropdowns are copied into it first, so applying filters keeps them. For
                // example, a sort of "3" chosen earlier is still "3" afterwards.
                if (mCommodityRequestBean != null) {
                    requestBean.setSort(mCommodityRequestBean.getSort());
                    requestBean.setDateStr(mCommodityRequestBean.getDateStr());
                }
                mCommodityRequestBean = requestBean;
                multiTypeAdapter.setRequestParams(mCommodityRequestBean);
                screenWindow.dismiss();
            }
        });
        // Being both focusable and outside-touchable lets a tap outside the panel or the back key
        // close it; with clipping off, the panel may extend past the screen edges.
        screenWindow.setOutsideTouchable(true);
        screenWindow.setClippingEnabled(false);
        screenWindow.setFocusable(true);
        screenWindow.setContentView(homepageScreenView);
        screenWindow.setAnimationStyle(R.style.pop_animation);

    }


    /**
     * Creates the shared bean if needed and changes only its sort, so any date or panel filters
     * stay. It then pushes the bean to the adapter and closes the sort dropdown.
     */
    private void setRequestSort(String sort) {
        if (mCommodityRequestBean == null)
            mCommodityRequestBean = new CommodityRequestBean();
        mCommodityRequestBean.setSort(sort);
        multiTypeAdapter.setRequestParams(mCommodityRequestBean);
        comprehensiveWindow.dismiss();
    }


    /**
     * Works like setRequestSort, but sets dateStr from CommonUtils.getTimeDay for the given day
     * offset and then closes the ranking dropdown.
     */
    private void setRequestDateStr(int i) {
        if (mCommodityRequestBean == null)
            mCommodityRequestBean = new CommodityRequestBean();
        String timeDay = CommonUtils.getTimeDay(i);
        mCommodityRequestBean.setDateStr(timeDay);
        multiTypeAdapter.setRequestParams(mCommodityRequestBean);
        listWindow.dismiss();
    }


    @OnClick({R.id.iv_homepage_message, R.id.search_auto_input, R.id.tv_homepage_guide})
    public void onViewClicked(View view) {
        // Each target first closes both dropdowns, so neither is left over the next screen.
        switch (view.getId()) {
            case R.id.iv_homepage_message:
                comprehensiveWindow.dismiss();
                listWindow.dismiss();
                if (UserUtils.isLogin()) {
                    mController.startActivity(new Intent(mController.getActivity(), MessageActivity.class));
                } else {
                    mController.startActivity(new Intent(mController.getActivity(), LoginActivity.class));
                }
                break;
            case R.id.search_auto_input:
                comprehensiveWindow.dismiss();
                listWindow.dismiss();
                mController.startActivity(new Intent(mController.getActivity(), SearchActivity.class));
                break;
            case R.id.tv_homepage_guide:
                comprehensiveWindow.dismiss();
                listWindow.dismiss();
                GuideStrBean guideStrBean = mController.getGuideStrBean();
                // Nothing happens while the controller has no guide text.
                if (guideStrBean != null) {
                    showNewGuideDialog(guideStrBean.getContent());
                }

                break;
        }
    }

    /**
     * The arrival of banner data marks the end of a pull-to-refresh.
     */
    public void setBannerData(List<BannerBean> bannerData) {
        refreshLayout.finishRefresh();
        multiTypeAdapter.setBannerData(bannerData);
    }

    public void setTools(List<BannerBean> tools) {
        multiTypeAdapter.setTools(tools);
    }

    /**
     * Keeps three fixed leading tags across calls and replaces only the tags that follow them.
     */
    public void setTags(List<TagBean> tags) {
        if (mTagList == null) {
            mTagList = new ArrayList<>();
            TagBean tagDefault = new TagBean();
            tagDefault.setTagId(0);
            tagDefault.setTagName("精选好物");
            TagBean tagVideo = new TagBean();
            tagVideo.setTagId(0);
            tagVideo.setTagName("视频");
            TagBean tagReal = new TagBean();
            tagReal.setTagId(0);
            tagReal.setTagName("实物");
            mTagList.add(tagDefault);
            mTagList.add(tagVideo);
            mTagList.add(tagReal);
        }

        // For example, a first call with 4 tags starts from the 3 defaults; subList(3,3) clears
        // nothing, giving 7. A next call with 2 tags trims back to 3, giving 5.
        if (mTagList.size() == 1) {
            mTagList.addAll(tags);
        } else {
            //保留前三个默认标签，替换其余标签
            mTagList.subList(3, mTagList.size()).clear();
            mTagList.addAll(tags);
        }
        multiTypeAdapter.setTags(mTagList);
    }


    /**
     * The first button opens the WeChat customer screen; the second opens the usage instructions
     * and closes the dialog.
     */
    public void showNewGuideDialog(String message) {
        AlertDialogUtils.showNewHandDialog(mController.getActivity(),
                message, (dialog, which) -> {
                    mController.startActivity(new Intent(mController.getActivity(), WeChatCustomerActivity.class));

                }, (dialog, which) -> {
                    //使用说明
                    mController.startActivity(new Intent(mController.getActivity(), UseInstructionActivity.class));
                    dialog.dismiss();

                }).show();
    }

    public void setData(UserBean userBean) {
        // Returns early once the views have been unbound and this field is null.
        if (unReadMessage == null) return;
        unReadMessage.setVisibility(userBean == null || userBean.getUserMessages().size() <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the layout space of the hidden views. The refresh spinner
     * is stopped here because no banner will arrive to stop it.
     */
    public void showNetError() {
        net_error.setVisibility(View.VISIBLE);
        refreshLayout.finishRefresh();
        rootRecyclerView.setVisibility(View.INVISIBLE);
        ivHead.setVisibility(View.INVISIBLE);
        rlSearch.setVisibility(View.INVISIBLE);
    }

    public void hideError() {
        net_error.setVisibility(View.GONE);
        rootRecyclerView.setVisibility(View.VISIBLE);
        ivHead.setVisibility(View.VISIBLE);
        rlSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the same refresh path as pulling down.
     */
    public void refresh() {
        refreshLayout.autoRefresh();
    }

    public void setSettingBean(SettingBean settingBean) {
        this.mSettingBean = settingBean;
    }
}
