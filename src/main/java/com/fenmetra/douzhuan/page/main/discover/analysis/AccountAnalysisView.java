package com.fenmetra.douzhuan.page.main.discover.analysis;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.page.main.data.account.AccountAdapter;
import com.fenmetra.douzhuan.page.vip.VipActivity;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 抖音号列表（单选）+ 下一步；非会员先提示开通VIP
 */
public class AccountAnalysisView extends BaseView<AccountAnalysisActivity> {

    @BindView(R.id.account_analysis_top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_analysis_tip)
    TextView tvTip;
    @BindView(R.id.rv_analysis_account)
    RecyclerView rvAccount;

    private List<DouYinScreenBean> accounts = new ArrayList<>();
    private AccountAdapter accountAdapter;
    private DouYinScreenBean selectBean;

    @Override
    public int setContentLayout() {
        return R.layout.activity_account_analysis;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        topBar.setTitle("账号分析");
        accountAdapter = new AccountAdapter(accounts);
        accountAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectBean = accounts.get(position);
            accountAdapter.setSelectAccount(selectBean);
            accountAdapter.notifyDataSetChanged();
        });
        View emptyView = mController.getLayoutInflater().inflate(R.layout.empty_view_course_watch_record, null);
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.empty_douyin_bind_list);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("还没有绑定抖音号，点击去绑定");
        emptyView.setOnClickListener(v -> mController.go2BindDy());
        accountAdapter.setEmptyView(emptyView);
        rvAccount.setLayoutManager(new LinearLayoutManager(mController));
        rvAccount.setAdapter(accountAdapter);
    }

    public void setUserType(int userType) {
        if (userType == 1) {
            tvTip.setText("非会员查询报告需付费，开通VIP每天可免费查询1次");
            AlertDialogUtils.showDialogNotVip(mController, "开通VIP每天可免费查询1次账号报告", (dialog, which) -> VipActivity.jumpTo2Me());
        } else if (userType == 3) {
            tvTip.setText("今日免费查询次数已用完，本次查询需付费");
        } else {
            SettingBean settingBean = MemoryCacheDou.getObject("settings", SettingBean.class);
            tvTip.setText(settingBean != null && !TextUtils.isEmpty(settingBean.getReportMoney())
                    ? "账号报告 ¥" + settingBean.getReportMoney() + "/次，VIP每天可免费查询1次" : "VIP每天可免费查询1次账号报告");
        }
    }

    public void setBindList(List<DouYinScreenBean> list) {
        accounts.clear();
        accounts.addAll(list);
        // 列表刷新后原选中的账号可能已解绑
        if (selectBean != null && !containsDy(selectBean.getDyId())) {
            selectBean = null;
        }
        accountAdapter.setSelectAccount(selectBean);
        accountAdapter.notifyDataSetChanged();
    }

    private boolean containsDy(String dyId) {
        for (DouYinScreenBean bean : accounts) {
            if (TextUtils.equals(bean.getDyId(), dyId)) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.bt_analysis_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_analysis_next:
                if (selectBean == null) {
                    showMessage("请选择要分析的抖音号");
                } else {
                    mController.go2ChooseTag(selectBean);
                }
                break;
            default:
                break;
        }
    }
}
