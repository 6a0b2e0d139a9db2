/*
 * Builds a two-page wallet details screen: a pager with two text tabs above it. onCreated fills a
 * tag list, and that list drives the adapter's page count, item ids and titles. A page-change
 * listener keeps each tab's selected state in step with the pager, and tapping a tab scrolls the
 * pager to its page. The views arrive through field binding, and the host activity supplies the
 * fragment manager the adapter needs.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.TagBean;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailsView extends BaseView<WalletDetailsActivity> {
    @BindView(R.id.qtb_about)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_invite)
    TextView invite;
    @BindView(R.id.tv_release)
    TextView rebate;
    @BindView(R.id.vp_detail)
    ViewPager detailViewPager;

    /**
     * Each entry gives a page its title and the parts of its item id, and the list's size sets the
     * page count; it is filled once in onCreated.
     */
    private List<TagBean> mTagList = new ArrayList<>();

    @Override
    public void onCreated() {
        super.onCreated();
        topBar.setTitle("明细");
        TagBean inviteTag = new TagBean();
        inviteTag.setTagId(0);
        inviteTag.setTagName("邀请好友");
        TagBean releaseTag = new TagBean();
        releaseTag.setTagId(1);
        releaseTag.setTagName("发布视频");
        mTagList.add(inviteTag);
        mTagList.add(releaseTag);
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(mController.getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mTagList.size();
            }

            @Override
            public long getItemId(int position) {
                // The item id is the hash of the tag name with its id appended, for example the
                // hash of "邀请好友" followed by "0". FragmentPagerAdapter looks fragments up by this
                // id, so two tags with the same name and id would share a fragment.
                return mTagList.get(position).getTagName().concat(String.valueOf(mTagList.get(position).getTagId())).hashCode();
            }

            @Override
            public Fragment getItem(int position) {
                // Only position 0 gets the invite fragment; every other position, 1 included, gets
                // a new RebateFragment.
                if (position == 0)
                    return new WalletInviteFragment();
                else
                    return new RebateFragment();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTagList.get(position).getTagName();
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager treat every page as changed whenever the adapter
                // is notified, so the pages are rebuilt.
                return POSITION_NONE;
            }
        };
        detailViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Exactly one tab is selected at a time; page 0 lights the invite tab and any
                // other page lights the release tab.
                invite.setSelected(i == 0);
                rebate.setSelected(i != 0);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        detailViewPager.setAdapter(fragmentPagerAdapter);
        detailViewPager.setCurrentItem(0);
        // The invite tab is marked directly so it starts highlighted whether or not the listener
        // fires for the first page.
        invite.setSelected(true);
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_wallet_details;
    }

    /**
     * Both tab ids map to fixed pages, 0 and 1, with a smooth scroll; the page-change listener
     * then updates the tab states.
     */
    @OnClick({R.id.tv_invite, R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_invite:
                detailViewPager.setCurrentItem(0,true);
                break;
            case R.id.tv_release:
                detailViewPager.setCurrentItem(1,true);
                break;
        }
    }

}
