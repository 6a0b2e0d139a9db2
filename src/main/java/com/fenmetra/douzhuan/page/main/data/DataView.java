/*
 * Wires the data page: the search field opens NewSearchActivity, the help icon calls
 * AlertDialogUtils.showDialogHelpDesc, and a pager holds one child fragment per title from
 * DataFragment.getTab(). The pager adapter maps titles to fragments by string match and keys each
 * page by the title's hash. The page listener rebuilds that same key to find the shown fragment
 * and call its onResume. At the end the pager moves to a page read from stored preferences under
 * "mainPanel".
 */
package com.fenmetra.douzhuan.page.main.data;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.page.main.data.attention.SpecialAttentionFragment;
import com.fenmetra.douzhuan.page.main.data.dou.DouPlusFragment;
import com.fenmetra.douzhuan.page.main.data.market.MarketFragment;
import com.fenmetra.douzhuan.page.main.data.video.VideoDataFragment;
import com.fenmetra.douzhuan.page.search.NewSearchActivity;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.yzk.lightweightmvc.base.BaseFragmentController;
import com.yzk.lightweightmvc.base.BaseFragmentView;

import java.util.List;

/**
 * Data page with a search entry, a help icon and a tab pager built from the controller's tab
 * list.
 */
public class DataView extends BaseFragmentView<DataFragment> {

    @BindView(R.id.search_data_input)
    TextView search;
    @BindView(R.id.iv_help_notes)
    ImageView helpNotes;
    @BindView(R.id.tl_data_label)
    TabLayout tabLabel;
    @BindView(R.id.vp_data)
    ViewPager vpData;
    /**
     * Kept in a field so the page listener can call getItemId when it builds a fragment tag.
     */
    private FragmentPagerAdapter pagerAdapter;
    @Override
    protected View setContentLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_data_layout, container, false);
    }

    @Override
    protected void initView() {
        search.setOnClickListener(v -> mController.startActivity(new Intent(mController.getActivity(), NewSearchActivity.class)));
        helpNotes.setOnClickListener(v -> AlertDialogUtils.showDialogHelpDesc(mController.getActivity()));
        // Read once; the adapter and the listener both index this same list, so page positions
        // line up with titles.
        List<String> tab = mController.getTab();
        for (int j = 0; j < tab.size(); j++) {
            tabLabel.addTab(tabLabel.newTab().setText(tab.get(j)));
        }
        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        pagerAdapter = new FragmentPagerAdapter(mController.getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tab.size();
            }

            @Override
            public long getItemId(int position) {
                // FragmentPagerAdapter tags each added fragment with this id, so titles must stay
                // distinct or two pages would share one fragment.
                return tab.get(position).hashCode();
            }

            @Override
            public Fragment getItem(int position) {
                // Any title not named here falls through to the special-attention page.
                if ("出单明细".equals(tab.get(position))) {
                    return MarketFragment.newInstance();
                } else if ("视频监控".equals(tab.get(position))) {
                    return VideoDataFragment.newInstance();
                } else if ("DOU+".equals(tab.get(position))) {
                    return DouPlusFragment.newInstance();
                } else {
                    return SpecialAttentionFragment.newInstance();
                }
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tab.get(position);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes every page count as changed whenever notifyDataSetChanged
                // runs, so the pager resolves all of them again.
                return POSITION_NONE;
            }
        };
        vpData.setAdapter(pagerAdapter);
        vpData.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 is the third title in DataFragment.getTab(); the help icon shows only
                // there.
                helpNotes.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
                // The page on show is the one the pager added under its item id; before the first
                // layout there is none yet, and it resumes by itself once added.
                Fragment shown = mController.getChildFragmentManager().findFragmentByTag("android:switcher:" + vpData.getId() + ":" + pagerAdapter.getItemId(position));
                if (shown != null) {
                    ((BaseFragmentController) shown).onResume();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Tab labels and selection now follow the adapter's page titles and the pager's current
        // page.
        tabLabel.setupWithViewPager(vpData);
        // A stored value of 1 to 3 opens page value minus one, so 3 opens position 2; 0, the
        // default, or any other value leaves the pager on its first page.
        int item = SPUtils.getIntValue("mainPanel", 0);
        switch (item) {
            case 1:
                vpData.setCurrentItem(item - 1);
                break;
            case 2:
                vpData.setCurrentItem(item - 1);
                break;
            case 3:
                vpData.setCurrentItem(item - 1);
                break;
            default:
                break;
        }
    }
}
