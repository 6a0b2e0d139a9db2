/*
 * RecyclerView adapter for the home page with two row types: type 1 is the head (banner,
 * horizontal tool strip, a TextSwitcher cycling through 20 generated lines) and type 2 is the
 * content (a TabLayout linked both ways to a ViewPager with one CommodityDetailFragment per tag).
 * convert caches each row's views in fields, and the public setters push data into those cached
 * views, returning early until the matching row has been bound. The lines are built in the
 * constructor, a timer started on each head bind rotates them, and detaching from the RecyclerView
 * disposes that timer. Pages the pager creates are recorded in a position-keyed map, which
 * refresh, getCurrentChildRecyclerView and setRequestParams use to reach them.
 */
package com.fenmetra.douzhuan.page.main.homepage;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.BannerBean;
import com.fenmetra.douzhuan.entity.CommodityRequestBean;
import com.fenmetra.douzhuan.entity.MultiTypeBean;
import com.fenmetra.douzhuan.entity.TagBean;
import com.fenmetra.douzhuan.page.main.homepage.commodity.CommodityDetailFragment;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.ImageUtils;
import com.fenmetra.douzhuan.widget.InnerRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.stx.xhb.xbanner.XBanner;
import com.yzk.lightweightmvc.base.BaseFragmentController;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MultiTypeAdapter extends BaseMultiItemQuickAdapter<MultiTypeBean, BaseViewHolder> {

    private XBanner            banner;
    private TextSwitcher       tvfText;
    private RelativeLayout     rlRoot;
    private LinearLayout       llFlipper;
    private RecyclerView       rvTools;
    private HomepageToolsAdapter                  homepageToolsAdapter;
    private OnToolsClickListener mOnToolsClickListener;
    /**
     * Shared by reference with the pager adapter, so setTags clears and refills this same list
     * rather than replacing it.
     */
    private List<TagBean>      mTagList         = new ArrayList<>();
    /**
     * Replaced wholesale by setTools, even before the head row exists, so the next head bind picks
     * it up; it may be null.
     */
    private List<BannerBean>   mToolList        = new ArrayList<>();
    /**
     * Filled with 20 entries by the constructor, so the indexing in initTvfText and the modulo in
     * beginTurns never see an empty list.
     */
    private List<String>       textList         = new ArrayList<>();
    private ViewPager          homepageContent;
    private TabLayout          magicIndicator;
    private RelativeLayout     rlScreenHead;
    private PagerAdapter       pagerAdapter;
    private TextView           tvScreenCount, tvOrder;
    /**
     * Keyed by pager position and written only in getItem; entries are overwritten but never
     * removed.
     */
    private ArrayMap<Integer, BaseFragmentController> fragments = new ArrayMap<>();
    private CommodityRequestBean mCommodityRequestBean;
    private FragmentManager      manager;
    private Disposable           turnsDisposable;

    /**
     * Layouts are registered per item type (1 head, 2 content), and getFlipData runs here so that
     * textList is populated before any bind reads it.
     */
    public MultiTypeAdapter(List<MultiTypeBean> data, FragmentManager manager) {
        super(data);
        addItemType(1, R.layout.item_homepage_head);
        addItemType(2, R.layout.item_homepage_content);
        this.manager = manager;
        getFlipData();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Stops the text timer so it no longer posts setText calls to a TextSwitcher whose adapter has
     * left the list.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (turnsDisposable != null) {
            turnsDisposable.dispose();
            turnsDisposable = null;
        }
    }

    /**
     * Each bind overwrites the cached view fields, so the setters below always act on the most
     * recently bound head or content row.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiTypeBean item) {
        switch (item.getItemType()) {
            case 1:
                banner = helper.itemView.findViewById(R.id.banner);
                tvfText = helper.itemView.findViewById(R.id.tvf_text);
                rlRoot = helper.itemView.findViewById(R.id.rl_root);
                llFlipper = helper.itemView.findViewById(R.id.ll_flipper);
                rvTools = helper.itemView.findViewById(R.id.rv_tool);
                initBanner();
                // initTool must run before the visibility block below, because that block calls
                // replaceData on the adapter initTool creates.
                initTool();
                initTvfText();
                beginTurns();
                // Applies whatever setTools stored before this row was bound; an empty or null
                // list keeps the strip's space but hides it.
                if (mToolList == null || mToolList.size() == 0) {
                    rvTools.setVisibility(View.INVISIBLE);
                } else {
                    rvTools.setVisibility(View.VISIBLE);
                    homepageToolsAdapter.replaceData(mToolList);
                }
                break;
            case 2:
                magicIndicator = helper.itemView.findViewById(R.id.magic_indicator);
                homepageContent = helper.itemView.findViewById(R.id.vp_homepage_content);
                rlScreenHead = helper.itemView.findViewById(R.id.rl_screen_head);
                tvScreenCount = helper.itemView.findViewById(R.id.tv_screen_count);
                tvOrder = helper.itemView.findViewById(R.id.tv_order);
                initTabTag();
                // These ids are reported through the adapter's item-child-click listener, which
                // the owner of this adapter handles.
                helper.addOnClickListener(R.id.tv_screen_count);
                helper.addOnClickListener(R.id.tv_order);
                helper.addOnClickListener(R.id.tv_screen);
                helper.addOnClickListener(R.id.magic_indicator);
                break;
            default:
                break;
        }
    }

    /**
     * Every head bind builds a fresh tool adapter over the current mToolList and attaches it to
     * the horizontal list.
     */
    private void initTool() {
        homepageToolsAdapter = new HomepageToolsAdapter(mToolList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTools.setLayoutManager(layoutManager);
        rvTools.setHasFixedSize(true);
        rvTools.setAdapter(homepageToolsAdapter);
        homepageToolsAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // Clicks are ignored until a listener has been set.
            if (mOnToolsClickListener == null) {
                return;
            }
            BannerBean bannerBean = mToolList.get(position);
            // The first substring found in androidUrl decides the callback, checked in this order;
            // for example a URL containing "dianzan" calls like(), and any URL matching none of
            // the five opens a web view.
            if (bannerBean.getAndroidUrl().contains("quanzhongfenxi")) {
                mOnToolsClickListener.weight();
            } else if (bannerBean.getAndroidUrl().contains("dianzan")) {
                mOnToolsClickListener.like();
            } else if (bannerBean.getAndroidUrl().contains("shangpinjiansuo")) {
                mOnToolsClickListener.search();
            } else if (bannerBean.getAndroidUrl().contains("xingxuanhui")) {
                mOnToolsClickListener.starParty();
            } else if (bannerBean.getAndroidUrl().contains("juben")) {
                mOnToolsClickListener.script();
            } else {
                // A non-empty link that does not end in ".html" gets a null title; an empty link
                // or one such as "a/b.html" gets the title "网页".
                if (!TextUtils.isEmpty(bannerBean.getBannerLink()) && !bannerBean.getBannerLink().endsWith(".html")) {
                    CommonUtils.turnWebView(mContext, bannerBean.getBannerLink(), null);
                } else {
                    CommonUtils.turnWebView(mContext, bannerBean.getBannerLink(), "网页");
                }
            }
        }));
    }

    @SuppressLint("CheckResult")
    private void beginTurns() {
        // Each call disposes the previous interval before starting a new one, so rebinding the
        // head row keeps a single timer writing to tvfText.
        if (turnsDisposable != null) {
            turnsDisposable.dispose();
        }
        // The first emission comes after 2 s and then every 2 s. Interval emits 0, 1, 2, …, and
        // the +1 shifts this so the first switch shows index 1, since initTvfText already shows
        // index 0. Updates are moved to the main thread because interval emits on a background
        // scheduler.
        turnsDisposable = Observable.interval(2, 2, TimeUnit.SECONDS)
                .map(aLong -> aLong + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // With 20 lines the index wraps: emission 19 becomes 20, and 20 % 20 = 0 shows
                    // the first line again.
                    long currentPosition = aLong % textList.size();
                    tvfText.setText(textList.get((int) currentPosition));
                });
    }

    /**
     * Each banner page is drawn onto its ImageView with a fixed background and elevation, and the
     * image is loaded with corners rounded to 5 dp.
     */
    private void initBanner() {
        banner.loadImage((banner, model, view, position) -> {
            ImageView imageView = ((ImageView) view);
            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_f7474a_radius5));
            imageView.setElevation(5);
            BannerBean bannerBean = (BannerBean) model;
            ImageUtils.getDefaultImageLoader()
                    .load(bannerBean.getBannerImg())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(QMUIDisplayHelper.dp2px(mContext.getApplicationContext(), 5))))
                    .into(imageView);
        });
        // Banner items whose androidUrl contains "quanzhongfenxi" go straight to weight(); all
        // others are routed by CommonUtils.bannerTurn using the jump type, link and URL.
        banner.setOnItemClickListener((xbanner, model, view, position) -> {
            BannerBean bannerBean = (BannerBean) model;
            if (bannerBean.getAndroidUrl().contains("quanzhongfenxi")) {
                mOnToolsClickListener.weight();
            } else {
                CommonUtils.bannerTurn(mContext, bannerBean.getBannerJumpType(), bannerBean.getBannerLink(), bannerBean.getAndroidUrl());
            }
        });
    }

    private void initTvfText() {
        // A rebound head row keeps the two views the factory already made.
        if (tvfText.getChildCount() == 0) {
            tvfText.setFactory(() -> {
                TextView textView = new TextView(mContext);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                textView.setLayoutParams(layoutParams);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextSize(12);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_606060));
                return textView;
            });
        }
        // Shows the first line immediately; beginTurns then continues from index 1.
        tvfText.setText(textList.get(0));
        tvfText.setInAnimation(mContext, R.anim.text_show);
        tvfText.setOutAnimation(mContext, R.anim.text_hide);
    }

    /**
     * The pager adapter reads mTagList live, so its page count and titles follow whatever setTags
     * last wrote.
     */
    private void initTabTag() {
        pagerAdapter = new FragmentPagerAdapter(manager) {
            @Override
            public int getCount() {
                return mTagList.size();
            }

            @Override
            public long getItemId(int position) {
                // FragmentPagerAdapter looks up an existing fragment by this id. Mixing in name
                // and tag id means a different tag at the same position gets a new fragment
                // instead of reusing the old one.
                return mTagList.get(position).getTagName().concat(String.valueOf(mTagList.get(position).getTagId())).hashCode();
            }

            @Override
            public Fragment getItem(int position) {
                // The second argument is 1 for position 1, 2 for position 2 and 0 for every other
                // position.
                CommodityDetailFragment fragment = CommodityDetailFragment.newInstance(mTagList.get(position).getTagId(),
                        position == 1 ? 1 : position == 2 ? 2 : 0, mCommodityRequestBean);
                // getItem runs only when no fragment with this id exists yet, so the map holds the
                // fragments actually created for each position.
                fragments.put(position, fragment);
                return fragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTagList.get(position).getTagName();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Returning POSITION_NONE makes every notifyDataSetChanged re-instantiate all
                // pages, so ids that changed in getItemId take effect.
                return POSITION_NONE;
            }
        };
        homepageContent.setAdapter(pagerAdapter);
        // Swiping updates the tab selection, and the tab listener below sets the pager page,
        // keeping the two in step.
        homepageContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(magicIndicator));
        magicIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                homepageContent.setCurrentItem(tab.getPosition());
                View view = tab.getCustomView();
                // The custom tab view is expected to be a RelativeLayout whose child at index 1 is
                // the label; a selected tab shows 17 sp bold text and an unselected tab 15 sp
                // regular text.
                if (view instanceof RelativeLayout) {
                    TextView tv = (TextView) ((RelativeLayout) view).getChildAt(1);
                    tv.setTextSize(17);
                    tv.getPaint().setFakeBoldText(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view instanceof RelativeLayout) {
                    TextView tv = (TextView) ((RelativeLayout) view).getChildAt(1);
                    tv.setTextSize(15);
                    tv.getPaint().setFakeBoldText(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public interface OnToolsClickListener {
        void weight();

        void like();

        void script();

        void starParty();

        void search();
    }

    /**
     * Does nothing before the head row is bound. With one item the indicator points are hidden and
     * autoplay is off; with two or more, autoplay is on.
     */
    public void setBannerData(List<BannerBean> bannerList) {
        if (banner == null) {
            return;
        }
        if (bannerList == null || bannerList.size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            if (bannerList.size() == 1) {
                banner.setPointsIsVisible(false);
            }
            banner.setAutoPlayAble(bannerList.size() > 1);
            banner.setBannerData(bannerList);
        }
    }

    /**
     * The list is stored first so a later head bind can use it, even when no head row exists yet
     * to update.
     */
    public void setTools(List<BannerBean> tools) {
        this.mToolList = tools;
        if (rvTools == null) {
            return;
        }
        if (tools == null || tools.size() == 0) {
            rvTools.setVisibility(View.INVISIBLE);
        } else {
            rvTools.setVisibility(View.VISIBLE);
            homepageToolsAdapter.replaceData(tools);
        }
    }

    /**
     * Tags arriving before the content row is bound are dropped, not kept. The list is refilled
     * and the pager notified before the tabs are rebuilt, so that tabs and pages agree.
     */
    public void setTags(List<TagBean> tags) {
        if (magicIndicator == null || pagerAdapter == null) return;
        mTagList.clear();
        mTagList.addAll(tags);
        pagerAdapter.notifyDataSetChanged();
        magicIndicator.removeAllTabs();
        for (TagBean tag : mTagList) {
            TabLayout.Tab tab = magicIndicator.newTab();
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.home_hot);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight() );
            View customView = LayoutInflater.from(mContext).inflate(R.layout.widget_choose_icon_tab_bg, null);
            TextView tv_tab_text = customView.findViewById(R.id.choose_icon_tab_tv);
            TextView tv_tab_icon = customView.findViewById(R.id.iv_tab_icon);
            tv_tab_text.setText(tag.getTagName());
            // Only a tag named "视频" gets the trailing icon next to its label.
            if(tag.getTagName().equals("视频")) {
                tv_tab_text.setCompoundDrawables(null, null, drawable, null);
            }

            tv_tab_icon.setText(tag.getTagName());
            // indexOf returns the first matching index, so duplicate tags share the same view tag.
            customView.setTag(mTagList.indexOf(tag));
            tab.setCustomView(customView);
            magicIndicator.addTab(tab);
        }

    }

    /**
     * Forwards a refresh to the fragment on the visible page; this is a no-op if the content row
     * or that page's fragment does not exist yet.
     */
    public void refresh() {
        if (homepageContent == null) {
            return;
        }
        CommodityDetailFragment fragment = (CommodityDetailFragment) fragments.get(homepageContent.getCurrentItem());
        if (fragment == null)
            return;
        fragment.refresh();
    }


    /**
     * Returns the inner list of the visible page's fragment, or null when the pager is not set up
     * or that page has not been created.
     */
    public InnerRecyclerView getCurrentChildRecyclerView() {
        if (pagerAdapter == null || homepageContent == null)
            return null;

        int currentItem = homepageContent.getCurrentItem();

        CommodityDetailFragment fragment = (CommodityDetailFragment) fragments.get(currentItem);
        if (fragment != null) {
            return fragment.getRvContent();
        } else return null;
    }

    // 构建伪数据
    public void getFlipData() {
        for (int i = 0; i < 20; i++) {
            String text = CommonUtils.getPhoneFirstNum() + "****" + CommonUtils.getRandomNum(4) + " 用户在 " + CommonUtils.getTimeFormat(6) + " 血赚 " + CommonUtils.getRandomNum(100, 10000);
            textList.add(text);
        }
    }

    /**
     * Returns 0 until the head row is bound, and also before that row has been laid out.
     */
    public int getItemHeight() {
        if (rlRoot == null) {
            return 0;
        }
        return rlRoot.getHeight();
    }

    public View getShowLocation() {
        return rlScreenHead;
    }

    public View getRoot() {
        return llFlipper;
    }

    /**
     * flag selects both the icon and the selected state. Type 1 targets the count label and any
     * other type targets the order label. The content row must already be bound so that these
     * views are set.
     */
    public void setScreenTextColor(int type, boolean flag) {
        Drawable drawable;
        //图片数据源
        if (flag) {
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.data_dismiss);
        } else {
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.data_more);
        }
        //设置图片大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        if (type == 1) {
            tvScreenCount.setCompoundDrawables(null, null, drawable, null);
            tvScreenCount.setSelected(flag);
        } else {
            tvOrder.setCompoundDrawables(null, null, drawable, null);
            tvOrder.setSelected(flag);
        }
    }

    /**
     * Type 1 sets the count label and any other value sets the order label, which again requires
     * the content row to be bound.
     */
    public void setScreenText(int type, String text) {
        if (type == 1) {
            tvScreenCount.setText(text);
        } else {
            tvOrder.setText(text);
        }
    }

    /**
     * The stored value is passed to fragments that getItem creates later, while fragments that
     * already exist receive it here.
     */
    public void setRequestParams(CommodityRequestBean requestBean) {
        this.mCommodityRequestBean = requestBean;
        for (Integer key : fragments.keySet()) {
            CommodityDetailFragment fragment = (CommodityDetailFragment) fragments.get(key);
            if (fragment != null) {
                fragment.setRequestParams(requestBean);
            }
        }
    }

    public void setOnToolsClickListener(OnToolsClickListener onToolsClickListener) {
        this.mOnToolsClickListener = onToolsClickListener;
    }
}
