package com.fenmetra.douzhuan.page.vip;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.ReportPriceBean;
import com.fenmetra.douzhuan.entity.VipPriceInfo;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

/**
 * 支付页：显示购买内容与价格，选择微信或支付宝
 */
public class PayView extends BaseView<PayActivity> {

    @BindView(R.id.pay_top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;//购买内容
    @BindView(R.id.tv_pay_desc)
    TextView tvPayDesc;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.rg_pay_type)
    RadioGroup rgPayType;//支付方式

    @Override
    public int setContentLayout() {
        return R.layout.activity_pay;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        topBar.setTitle("确认支付");
    }

    /**
     * vipLevel 1 普通会员，2 超级会员，3 团队会员
     */
    public void setVipInfo(VipPriceInfo vipPriceInfo) {
        String vipName;
        switch (String.valueOf(vipPriceInfo.getVipLevel())) {
            case "1":
                vipName = "普通会员";
                break;
            case "2":
                vipName = "超级会员";
                break;
            case "3":
                vipName = "团队会员";
                break;
            default:
                vipName = "会员";
                break;
        }
        tvPayTitle.setText("开通" + vipName);
        tvPayDesc.setVisibility(View.GONE);
        tvPayPrice.setText("¥" + vipPriceInfo.getVipRealPrice());
    }

    /**
     * tags 为 "标签1#标签2"
     */
    public void setReportInfo(ReportPriceBean reportPriceBean) {
        tvPayTitle.setText("抖音账号分析报告");
        tvPayDesc.setText("标签：" + String.valueOf(reportPriceBean.getTags()).replace("#", "、"));
        tvPayPrice.setText("¥" + reportPriceBean.getReportMoney());
    }

    @OnClick({R.id.bt_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_pay:
                mController.pay(rgPayType.getCheckedRadioButtonId() == R.id.rb_pay_wx);
                break;
            default:
                break;
        }
    }
}
