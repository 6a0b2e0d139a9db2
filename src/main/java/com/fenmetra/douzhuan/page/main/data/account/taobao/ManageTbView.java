/*
 * Shows a list of accounts in a RecyclerView with a confirm button in the top bar, holding at most
 * one chosen account in the controller's douYinScreenBean. Tapping a row flips its checkbox and
 * writes that row's bean, or null on uncheck, into the controller. The adapter is then told the
 * choice and fully rebound, and the button is made clickable and selected only while a choice
 * exists. Pressing the button passes the choice to the controller's setListener. setTbAccountList
 * depends on initView having created the adapter first.
 */
package com.fenmetra.douzhuan.page.main.data.account.taobao;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.page.main.data.account.AccountAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;
import com.yzk.lightweightmvc.base.BaseFragmentView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageTbView extends BaseFragmentView<ManageTbFragment> {
    @BindView(R.id.tb_bar)
    QMUITopBarLayout appBar;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private AccountAdapter tbAccountAdapter;
    /**
     * The same list object is passed to the adapter's constructor and to replaceData, and
     * setTbAccountList refills it in place instead of swapping the reference.
     */
    private List<DouYinScreenBean> tbAccounts = new ArrayList<>();
    private Map<Integer, CheckBox> checkBoxs = new HashMap<>();

    private Button rightButton;

    @Override
    protected View setContentLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_manage_tb_account, container, false);
    }

    @Override
    protected void initView() {
        appBar.setTitle("淘宝联盟账号列表");
        rightButton = appBar.addRightTextButton("确定", R.id.tv_dy_id);
        // The cast requires the button's layout params to be margin params; margins are converted
        // from dp to pixels as 14 top, 10 right and 17 bottom, with 0 on the left.
        ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) rightButton.getLayoutParams());
        params.setMargins(0, QMUIDisplayHelper.dp2px(mController.getActivity().getApplicationContext(), 14),
                QMUIDisplayHelper.dp2px(mController.getActivity().getApplicationContext(), 10),
                QMUIDisplayHelper.dp2px(mController.getActivity().getApplicationContext(), 17));
        rightButton.setLayoutParams(params);
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setTextColor(mController.getResources().getColor(R.color.color_white));
        rightButton.setTextSize(13);
        rightButton.setBackground(mController.getResources().getDrawable(R.drawable.selector_f7474a_fa9192));
        // The selected state drives the selector background; it starts off and is corrected just
        // below from any preset choice.
        rightButton.setSelected(false);

        rightButton.setOnClickListener(v -> {
            // Guards the click even though clickable already follows the choice, so a press with
            // nothing chosen does nothing.
            if (mController.douYinScreenBean == null) return;
            mController.setListener(mController.douYinScreenBean);
        });

        // Reflects a choice preset through setSelect before this view was built.
        rightButton.setClickable(mController.douYinScreenBean != null);
        rightButton.setSelected(mController.douYinScreenBean != null);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mController.getActivity());
        DefaultItemDecoration mItemDecoration = new DefaultItemDecoration(ContextCompat.getColor(mController.getActivity(), R.color.color_faf9f9), 0, 5);
        tbAccountAdapter = new AccountAdapter(tbAccounts);

        rvData.setLayoutManager(mLayoutManager);
        rvData.addItemDecoration(mItemDecoration);
        tbAccountAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row becomes the candidate, then its checkbox is flipped; if the flip
            // leaves it unchecked, the tap was a deselect and the choice is cleared. For example,
            // tapping an unchecked row makes it the choice, and tapping the chosen, checked row
            // again sets douYinScreenBean to null.
            mController.douYinScreenBean = tbAccounts.get(position);
            CheckBox checkBox = view.findViewById(R.id.cb_check);
            checkBox.setChecked(!checkBox.isChecked());
            if (!checkBox.isChecked()) {
                mController.douYinScreenBean = null;
            }
            tbAccountAdapter.setSelectAccount(mController.douYinScreenBean);
            // Rebinds every row, not just the tapped one, so the other rows are redrawn against
            // the new choice.
            tbAccountAdapter.notifyDataSetChanged();

            // Keeps the button's clickable and selected state in step with the choice after every
            // tap.
            rightButton.setClickable(mController.douYinScreenBean != null);
            rightButton.setSelected((mController.douYinScreenBean != null));

        });
        rvData.setAdapter(tbAccountAdapter);
    }

    /**
     * Clears the list, copies the incoming accounts into it and hands the current choice to the
     * adapter; it throws if called before initView, because tbAccountAdapter is still null. An
     * empty list empties the screen but keeps any existing choice.
     */
    public void setTbAccountList(List<DouYinScreenBean> tbAccountList) {
        tbAccounts.clear();
        tbAccounts.addAll(tbAccountList);
        tbAccountAdapter.replaceData(tbAccounts, mController.douYinScreenBean);
    }
}
