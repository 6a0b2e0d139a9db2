/*
 * Hosts a single account-list fragment and decides what happens when the user picks an account.
 * The intent's account type and extras choose between returning a result, opening
 * ChooseDyTagActivity, or posting the choice on the event bus, and each path then closes this
 * screen. initData reads the extras and configures the fragment before initFragment attaches the
 * listener and adds the fragment.
 */
package com.fenmetra.douzhuan.page.main.data.account;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.page.main.data.account.douyin.ManageDyFragment;
import com.fenmetra.douzhuan.page.main.discover.dytags.ChooseDyTagActivity;
import com.yzk.lightweightmvc.base.BaseController;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class AccountManagerActivity extends BaseController<AccountManagerView> {

    private int accountType;
    private ManageDyFragment dyFragment;
    private int dyType;

    @Override
    protected void initData() {
        // 0 sends picks to the update_tb_account event; any other value goes through the
        // extra-based branches below.
        accountType = getIntent().getIntExtra("intent_account_type", 0);
        dyType = getIntent().getIntExtra("dyType", 0);
        // The preselected account, passed under the "tagId" key; null when the extra is absent.
        DouYinScreenBean screenBean = (DouYinScreenBean) getIntent().getSerializableExtra("tagId");
        dyFragment = ManageDyFragment.newInstance();
        dyFragment.setType(accountType);
        dyFragment.setSelect(screenBean);
        initFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initFragment() {
        dyFragment.setOnScreenItemAccountListener((bean, position) -> {
            Timber.e(String.valueOf(position));
            if (accountType != 0) {
                if (getIntent().hasExtra("isCommody")) {
                    Intent intent = new Intent();
                    intent.putExtra("douyin_id", String.valueOf(bean.getDyId()));
                    intent.putExtra("douyin_bean", bean);
                    // True for any row except the first.
                    intent.putExtra("isShareAccount", position != 0);
                    // Result code 200 carries the id, the bean and the shared flag back to the
                    // caller.
                    setResult(200, intent);
                    finish();
                } else if (getIntent().hasExtra("isAnalysis")) {
                    // Account analysis: the chosen account goes on to the report tags.
                    startActivity(new Intent(this, ChooseDyTagActivity.class).putExtra("dyAutoId", bean.getDyId()));
                    finish();
                } else {
                    bean.setPosition(position);
                    // dyType from the intent picks the event tag: 0 posts to update_dy_account,
                    // any other value to update_dy_special.
                    if (dyType == 0) {
                        EventBus.getDefault().post(bean, "update_dy_account");
                    } else {
                        EventBus.getDefault().post(bean, "update_dy_special");
                    }
                    finish();
                }
            } else {
                bean.setPosition(position);
                EventBus.getDefault().post(bean, "update_tb_account");
                finish();
            }
        });
        // commitAllowingStateLoss keeps the commit from throwing if the activity state was already
        // saved.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_account_manage, dyFragment).commitAllowingStateLoss();
        changeFragment(dyFragment);
    }

    public void changeFragment(Fragment show) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides the held fragment, then shows the requested one; when both are the same fragment,
        // the later show leaves it visible.
        transaction.hide(dyFragment);
        transaction.show(show);
        transaction.commitAllowingStateLoss();
    }
}
