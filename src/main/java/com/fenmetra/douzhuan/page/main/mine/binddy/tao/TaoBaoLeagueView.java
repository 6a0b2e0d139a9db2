/*
 * Shows the fetched accounts in a list, an empty state that offers authorization, and a header for
 * the account matching the current selection. Row taps toggle a single selection. That selection
 * goes to the adapter for the check marks and to the fragment for the bind request and the confirm
 * button's state. setTbAccounts brings in fresh data and refreshes both the header and the rows.
 */
package com.fenmetra.douzhuan.page.main.mine.binddy.tao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.fenmetra.douzhuan.utils.ImageUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseFragmentView;

import java.util.ArrayList;
import java.util.List;

public class TaoBaoLeagueView extends BaseFragmentView<TaoBaoLeagueFragment> {

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.iv_tb_bind_icon)
    ImageView tbBindIcon;
    @BindView(R.id.tv_tb_title)
    TextView tbBindTitle;
    @BindView(R.id.rv_tb_data)
    RecyclerView tbContent;

    private TaoBaoLeagueAdapter taoBaoLeagueAdapter;

    /**
     * The click handler looks up rows by position in this list, so it must keep the same order as
     * the rows on screen.
     */
    private List<DouYinScreenBean> tbAccounts = new ArrayList<>();

    @Override
    protected View setContentLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_tao_bao_league, container, false);
    }

    @Override
    protected void initView() {
        taoBaoLeagueAdapter = new TaoBaoLeagueAdapter(tbAccounts);
        // The adapter shows this view in place of rows when the list is empty.
        View emptyView = mController.getLayoutInflater().inflate(R.layout.empty_view_no_commoditity, null);
        ImageView iv_no_commodity = emptyView.findViewById(R.id.iv_empty);
        TextView tv_no_commodity = emptyView.findViewById(R.id.tv_empty);
        Button bt_no_tao_bao = emptyView.findViewById(R.id.bt_tao_bao);
        bt_no_tao_bao.setVisibility(View.VISIBLE);
        bt_no_tao_bao.setOnClickListener(v -> {
            // Authorization needs the logged-in user's id. Without a login, the user only sees a
            // prompt.
            if (UserUtils.isLogin()) {
                WebViewActivity.taoBaoAuthorization(UserUtils.getUserBean().getUser().getUserId());
            } else {
                showMessage("请先登录");
            }
        });
        tv_no_commodity.setText("您暂无授权淘宝联盟\n快去授权淘宝联盟账号吧");
        iv_no_commodity.setImageResource(R.mipmap.no_tb_account_bind);
        taoBaoLeagueAdapter.setEmptyView(emptyView);
        // Seeds the check mark from the account the activity passed in, so an account supplied
        // through the intent appears checked on first load.
        taoBaoLeagueAdapter.setSelectAccount(mController.getDouYinScreenBean());
        tbContent.setLayoutManager(new LinearLayoutManager(mController.getActivity()));
        tbContent.setHasFixedSize(true);
        tbContent.setAdapter(taoBaoLeagueAdapter);

        taoBaoLeagueAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            CheckBox checkBox = itemView.findViewById(R.id.cb_check);
            // isChecked still holds the state drawn before this tap, because the adapter is only
            // redrawn at the end. Example with rows A and B: tapping an unchecked B selects B and
            // passes true to setStatus, which enables confirm. Tapping B again finds it checked,
            // clears the selection and passes false. Tapping B while A is checked moves the
            // selection to B.
            if (!checkBox.isChecked()) {
                mController.setTbId(tbAccounts.get(position).getTbUid());
                taoBaoLeagueAdapter.setSelectAccount(tbAccounts.get(position));
                mController.setDouYinScreenBean(tbAccounts.get(position));
            } else {
                mController.setTbId(null);
                taoBaoLeagueAdapter.setSelectAccount(null);
                mController.setDouYinScreenBean(null);
            }
            mController.setStatus(!checkBox.isChecked());
            taoBaoLeagueAdapter.notifyDataSetChanged();
        });
    }

    public void setTbAccounts(DouYinScreenBean douYinScreenBean, List<DouYinScreenBean> bindTbAccounts) {

        boolean isBind = false;
        // The loop covers the whole list, so if several entries share the selected tbUid, the last
        // one's avatar and name end up in the header.
        for (DouYinScreenBean bean : bindTbAccounts) {
            if (null != douYinScreenBean && bean.getTbUid().equals(douYinScreenBean.getTbUid())) {
                isBind = true;
                ImageUtils.getDefaultImageLoader()
                        .load(bean.getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())
                                .fallback(R.mipmap.unlogin))
                        .into(tbBindIcon);
                tbBindTitle.setText(bean.getTbName());
            }
        }
        // The header and its title appear only when a selection exists and matches a fetched
        // account; otherwise both are hidden.
        tvHeadTitle.setVisibility(null == douYinScreenBean || !isBind ? View.GONE : View.VISIBLE);
        rlHead.setVisibility(null == douYinScreenBean || !isBind ? View.GONE : View.VISIBLE);
        // Refilling the list that the click handler reads, before the adapter refreshes, keeps tap
        // positions aligned with the shown rows.
        tbAccounts.clear();
        tbAccounts.addAll(bindTbAccounts);
        taoBaoLeagueAdapter.replaceData(tbAccounts);
    }
}
