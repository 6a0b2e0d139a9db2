/*
 * Controller for ManageDyView. initData takes settings from MemoryCacheDou under "settings" or,
 * when they are absent, requests them and caches the reply; it also shows the tip when the host
 * intent carries "requestVideo". Each onResume reloads the account groups, picking the request by
 * accountType, and passes them to view.setAccountData. The view stores the tapped bean in
 * selectAccountBean and calls setListener, which forwards bean and position to the listener set
 * from outside.
 */
package com.fenmetra.douzhuan.page.main.data.account.douyin;

import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.page.main.data.account.OnScreenItemAccountListener;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.yzk.lightweightmvc.base.BaseFragmentController;

import java.util.List;

public class ManageDyFragment extends BaseFragmentController<ManageDyView> {
    /**
     * Defaults to 0, and every type check in this package sends 0 down the same branch as any type
     * other than 1 and 2.
     */
    private int accountType;

    public SettingBean settingBean;

    public static ManageDyFragment newInstance() {
        return new ManageDyFragment();
    }

    public DouYinScreenBean selectAccountBean;

    @Override
    protected void initData() {
        settingBean = MemoryCacheDou.getObject("settings", SettingBean.class);

        if (settingBean == null) {
            getSetting();
        }

        if (getActivity().getIntent().hasExtra("requestVideo")) {
            view.showRequestVideoTips();
        }
    }

    private void getSetting() {
        Model.getSetting().compose(bindToLifecycle()).subscribe(new ApiCallback<SettingBean>() {
            @Override
            public void onResult(SettingBean settingBean) {
                MemoryCacheDou.put("settings", settingBean);
            }
        });
    }

    public boolean isFromCommodity() {
        if (getActivity().getIntent().hasExtra("requestVideo")) {
            return true;
        } else {
            return false;
        }
    }

    public void setType(int type) {
        accountType = type;
    }

    public int getType() {
        return accountType;
    }

    @Override
    public void onResume() {
        super.onResume();
        getAccountList();
    }

    /**
     * Types 1 and 2 use getDouYinScreenList and any other value uses getTaoBaoScreenList; both
     * reply with a list of groups, and bindToLifecycle ends the subscription with the fragment's
     * lifecycle.
     */
    public void getAccountList() {
        ((accountType == 1 || accountType == 2) ? Model.getDouYinScreenList() : Model.getTaoBaoScreenList())
                .compose(bindToLifecycle()).subscribe(new ApiCallback<List<List<DouYinScreenBean>>>() {
                    @Override
                    public void onResult(List<List<DouYinScreenBean>> douYinScreenBeans) {
                        view.setAccountData(douYinScreenBeans);
                    }
                });
    }

    public void setSelect(DouYinScreenBean bean) {
        selectAccountBean = bean;
    }

    public void setListener(DouYinScreenBean douYinScreenBean, int position) {
        if (mOnScreenItemAccountListener != null) {
            mOnScreenItemAccountListener.onSelectItem(douYinScreenBean, position);
        }
    }

    private OnScreenItemAccountListener mOnScreenItemAccountListener;

    public void setOnScreenItemAccountListener(OnScreenItemAccountListener listener) {
        mOnScreenItemAccountListener = listener;
    }

}
