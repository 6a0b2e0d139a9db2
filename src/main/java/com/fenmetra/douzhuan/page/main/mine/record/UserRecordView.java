/*
 * Shows a top bar, a TabLayout and a ViewPager whose pages are UserRecordFragment instances, one
 * per TagBean. onCreated installs the pager adapter and wires the tabs and the pager to each
 * other. The controller later calls setTags, which fills the shared mTagList, refreshes the
 * adapter, rebuilds the custom tabs and moves to the requested page. Every adapter method reads
 * mTagList live, so the pager has no pages until setTags runs.
 */
package com.fenmetra.douzhuan.page.main.mine.record;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.TagBean;
import com.fenmetra.douzhuan.page.main.mine.record.notes.UserRecordFragment;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class UserRecordView extends BaseView<UserRecordActivity> {

    @BindView(R.id.qtb_record)
    QMUITopBarLayout qmuiTopBarLayout;
    @BindView(R.id.magic_indicator)
    TabLayout magicIndicator;
    @BindView(R.id.vp_record)
    ViewPager vpRecord;

    private PagerAdapter pagerAdapter;
    /**
     * This list is a private copy of the tags. The adapter reads it on every call, so any change
     * must be followed by notifyDataSetChanged.
     */
    private List<TagBean> mTagList = new ArrayList<>();

    @Override
    public int setContentLayout() {
        return R.layout.activity_user_record;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        qmuiTopBarLayout.setTitle("商品");
        initTabTag();

    }

    private void initTabTag() {
        // The fragment manager of the host activity holds the page fragments.
        pagerAdapter = new FragmentPagerAdapter(mController.getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTagList.size();
            }

            @Override
            public long getItemId(int position) {
                // FragmentPagerAdapter uses this id to look up an existing fragment, so fragments
                // follow a tag's name and id rather than its position; name "A" with id 2 hashes
                // the string "A2".
                return (mTagList.get(position).getTagName().concat(String.valueOf(mTagList.get(position).getTagId())).hashCode());
            }

            @Override
            public Fragment getItem(int position) {
                return UserRecordFragment.newInstance(
                        mTagList.get(position).getTagId()
                );
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTagList.get(position).getTagName();
            }

            @Override
            public int getItemPosition(Object object) {
                // With POSITION_NONE the pager drops and recreates every page on
                // notifyDataSetChanged, so a new tag list replaces the old pages rather than
                // reusing them.
                return PagerAdapter.POSITION_NONE;
            }
        };
        vpRecord.setAdapter(pagerAdapter);
        // This listener and the one below keep the pager and the tabs in step in both directions:
        // swiping selects the matching tab, and selecting a tab moves the pager.
        vpRecord.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(magicIndicator));
        magicIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpRecord.setCurrentItem(tab.getPosition());
                View v = tab.getCustomView();
                // Only custom tab views that are RelativeLayouts are restyled. Child index 1 is
                // taken as the label TextView, so the tab layout must keep that child order.
                if (v instanceof RelativeLayout) {
                    TextView textView = (TextView) ((RelativeLayout) v).getChildAt(1);
                    // A selected label becomes 17sp with fake bold, and onTabUnselected restores
                    // 15sp regular text.
                    textView.setTextSize(17);
                    textView.getPaint().setFakeBoldText(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v instanceof RelativeLayout) {
                    TextView textView = (TextView) ((RelativeLayout) v).getChildAt(1);
                    textView.setTextSize(15);
                    textView.getPaint().setFakeBoldText(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * pagerAdapter is created in initTabTag, so setTags must come after onCreated. The caller's
     * list is copied, not kept.
     */
    public void setTags(List<TagBean> mTagList, int record) {
        this.mTagList.clear();
        this.mTagList.addAll(mTagList);

        pagerAdapter.notifyDataSetChanged();

        // Tabs are rebuilt from scratch with the custom tab layout, and both of its text views
        // show the tag name.
        magicIndicator.removeAllTabs();
        for (TagBean tagBean : this.mTagList) {
            TabLayout.Tab tab = magicIndicator.newTab();
            View view = LayoutInflater.from(mController).inflate(R.layout.widget_choose_icon_tab_bg, null);
            TextView mTabTv = view.findViewById(R.id.choose_icon_tab_tv);
            TextView mIcon = view.findViewById(R.id.iv_tab_icon);
            mTabTv.setText(tagBean.getTagName());
            mIcon.setText(tagBean.getTagName());
            // The view's tag stores the index of this TagBean in the list.
            view.setTag(this.mTagList.indexOf(tagBean));
            tab.setCustomView(view);
            magicIndicator.addTab(tab);
        }
        // Selecting the page last lets the page listener highlight its tab. ViewPager clamps an
        // out-of-range record to the first or last page.
        vpRecord.setCurrentItem(record);
    }
}
