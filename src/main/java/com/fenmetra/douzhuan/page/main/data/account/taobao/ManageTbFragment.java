/*
 * Holds the account chosen on the account-list screen and passes a confirmed choice to a
 * registered listener. The paired ManageTbView writes douYinScreenBean directly as rows are
 * toggled, reads it to enable its confirm button, and calls setListener when that button is
 * pressed. setSelect lets a caller preset the choice before the view is built, so initView and
 * setTbAccountList pick it up.
 */
package com.fenmetra.douzhuan.page.main.data.account.taobao;

import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.page.main.data.account.OnScreenItemAccountListener;
import com.yzk.lightweightmvc.base.BaseFragmentController;

public class ManageTbFragment extends BaseFragmentController<ManageTbView> {

    private OnScreenItemAccountListener mOnScreenItemAccountListener;
    /**
     * Public so the view can read and write it directly; null means nothing is selected, which
     * keeps the confirm button unclickable.
     */
    public DouYinScreenBean douYinScreenBean;

    public static ManageTbFragment newInstance() {
        return new ManageTbFragment();
    }

    @Override
    protected void initData() {

    }

    public void setSelect(DouYinScreenBean douYinScreenBean) {
        this.douYinScreenBean = douYinScreenBean;
    }

    /**
     * Fires the listener with the given bean rather than storing anything, and does nothing if no
     * listener has been set; the position argument is always 0, not the row index.
     */
    public void setListener(DouYinScreenBean douYinScreenBean) {
        if (mOnScreenItemAccountListener != null)
            mOnScreenItemAccountListener.onSelectItem(douYinScreenBean, 0);

    }

    public void setOnScreenItemAccountListener(OnScreenItemAccountListener mOnScreenItemAccountListener) {
        this.mOnScreenItemAccountListener = mOnScreenItemAccountListener;
    }
}
