/*
 * Hosts the account-binding screen by reading an optional preselected account from the launching
 * intent and handing it to a single list fragment placed in the layout container. The fragment
 * reports selection and loading changes back through the listener held here, which forwards them
 * to the screen's view. The view's confirm button calls back into this activity, which starts the
 * bind request on the fragment.
 */
package com.fenmetra.douzhuan.page.main.mine.binddy;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.page.main.mine.binddy.tao.TaoBaoLeagueFragment;
import com.yzk.lightweightmvc.base.BaseController;
import com.yzk.lightweightmvc.utils.QMUIStatusBarHelper;

public class BindDYPlusActivity extends BaseController<BindDYPlusView> {

    public TaoBaoLeagueFragment tbLeagueFragment;

    @Override
    protected void initData() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // If the extra is absent, the fragment gets no preselected account and no uid, so no row
        // starts checked and dyUid stays unset.
        DouYinScreenBean douYinScreenBean = (DouYinScreenBean) getIntent().getSerializableExtra("intent_bind_plus");
        tbLeagueFragment = TaoBaoLeagueFragment.newInstance();
        // The listener field is assigned when the object is constructed, before initData runs, so
        // it is already non-null here.
        tbLeagueFragment.setOnCheckTbItemListener(onCheckTbItemListener);
        if (null != douYinScreenBean) {
            tbLeagueFragment.setDouYinScreenBean(douYinScreenBean);
            tbLeagueFragment.setDyUid(douYinScreenBean.getDyId());
        }
        // commitAllowingStateLoss lets the add go through without throwing even if the activity
        // state has already been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_bind_container, tbLeagueFragment).commitAllowingStateLoss();
        changeFragment(tbLeagueFragment);
    }

    private OnCheckTbItemListener onCheckTbItemListener = new OnCheckTbItemListener() {
        @Override
        public void changerItemStatus(boolean status) {
            view.setStatus(status);
        }

        @Override
        public void showLoading() {
            view.showLoading();
        }

        @Override
        public void showLoading(String message) {
            view.showLoading(message);
        }

        @Override
        public void hideLoading() {
            view.hideLoding();
        }

        @Override
        public void finishActivity() {
            finish();
        }
    };

    public void setTbLeagueFragmentData() {
        tbLeagueFragment.dyBindTb();
    }

    public void changeFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(tbLeagueFragment);
        transaction.show(targetFragment);
        transaction.commitAllowingStateLoss();
    }
}
