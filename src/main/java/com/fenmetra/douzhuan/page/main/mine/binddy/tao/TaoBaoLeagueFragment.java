/*
 * Loads the linked accounts each time the fragment resumes and sends the request that binds dyUid
 * to the chosen account. The view writes the selection into douYinScreenBean and mTbId, and the
 * activity supplies dyUid. Each result flows back to the view, which redraws the header and rows.
 * Both requests are tied to the fragment's lifecycle through bindToLifecycle.
 */
package com.fenmetra.douzhuan.page.main.mine.binddy.tao;

import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.page.main.mine.binddy.OnCheckTbItemListener;
import com.yzk.lightweightmvc.base.BaseFragmentController;

import java.util.List;

public class TaoBaoLeagueFragment extends BaseFragmentController<TaoBaoLeagueView> {

    private String dyUid;
    private String mTbId;
    private DouYinScreenBean douYinScreenBean;
    private OnCheckTbItemListener mOnCheckTbItemListener;

    public static TaoBaoLeagueFragment newInstance() {
        return new TaoBaoLeagueFragment();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up accounts added elsewhere, for example after returning
        // from the authorization page opened by the empty view's button.
        getTaoBaoList();
    }

    private void getTaoBaoList() {
        Model.getTaoBaoList()
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<DouYinScreenBean>>() {
                    @Override
                    public void onResult(List<DouYinScreenBean> list) {
                        // The current selection is passed along so the view can show it in the
                        // header when it appears in the fetched list.
                        view.setTbAccounts(douYinScreenBean, list);
                    }
                });
    }

    public void dyBindTb() {
        // With no account chosen, the request is skipped without any message.
        if (null == douYinScreenBean)
            return;
        Model.dyBindTb(this.dyUid, mTbId)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        // Only a true result reports success and reloads the list, so the header
                        // shows the newly bound account. A false result produces no message.
                        if (aBoolean) {
                            view.showMessage("绑定成功");
                            getTaoBaoList();
                        }
                    }
                });
    }

    public void setDyUid(String dyUid) {
        this.dyUid = dyUid;
    }

    public void setTbId(String tbId) {
        this.mTbId = tbId;
    }

    public void setDouYinScreenBean(DouYinScreenBean douYinScreenBean) {
        this.douYinScreenBean = douYinScreenBean;
    }

    public DouYinScreenBean getDouYinScreenBean() {
        return douYinScreenBean;
    }

    public void setStatus(boolean status) {
        // Does nothing when no listener has been set.
        if (null != mOnCheckTbItemListener)
            mOnCheckTbItemListener.changerItemStatus(status);
    }

    public void setOnCheckTbItemListener(OnCheckTbItemListener onCheckTbItemListener) {
        this.mOnCheckTbItemListener = onCheckTbItemListener;
    }
}
