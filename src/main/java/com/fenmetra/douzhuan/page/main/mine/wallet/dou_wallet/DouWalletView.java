/*
 * Runs the wallet screen. It shows the combined balance and the withdrawable part, switches
 * between a withdraw mode and a recharge mode, and lets the user pick one of five amount buttons
 * before confirming. onCreated reads the cached user and settings, fills the two amount lists from
 * the settings' JSON and installs a listener that keeps position in step with the checked button.
 * checkedWithdrawOrPay relabels the screen for one mode and clamps position. onViewClicked reads
 * isCheckWithdraw and position to choose the controller call, and updateWallet redraws the balance
 * texts.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.dou_wallet;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.page.main.mine.wallet.details.WalletDetailsActivity;
import com.fenmetra.douzhuan.page.main.mine.wallet.makemoney.MakeMoneyActivity;
import com.fenmetra.douzhuan.page.main.mine.wallet.withdraw_record.RechargeRecordActivity;
import com.fenmetra.douzhuan.page.main.mine.wallet.withdraw_record.WithdrawRecordActivity;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.fenmetra.douzhuan.widget.HorizontalVerticalRadioGroup;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class DouWalletView extends BaseView<DouWalletActivity> {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.ll_top_check)
    LinearLayout llTopCheck;
    @BindView(R.id.rb_withdraw_number1)
    RadioButton rbWithdrawNumber1;
    @BindView(R.id.rb_withdraw_number2)
    RadioButton rbWithdrawNumber2;
    @BindView(R.id.rb_withdraw_number3)
    RadioButton rbWithdrawNumber3;
    @BindView(R.id.rb_withdraw_number4)
    RadioButton rbWithdrawNumber4;
    @BindView(R.id.rb_withdraw_number5)
    RadioButton rbWithdrawNumber5;
    @BindView(R.id.rg_withdraw_number)
    HorizontalVerticalRadioGroup rgWithdrawNumber;
    @BindView(R.id.iv_check_zhifubao)
    ImageView ivCheckZhifubao;
    @BindView(R.id.pay_now)
    TextView payNow;
    @BindView(R.id.tv_checked_withdraw)
    TextView tvCheckedWithdraw;
    @BindView(R.id.tv_checked_pay)
    TextView tvCheckedPay;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_last_money)
    TextView tvLastMoney;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_withdraw_or_pay_record)
    TextView tvWithdrawOrPayRecord;
    @BindView(R.id.tv_withdraw_desc_title)
    TextView tvWithdrawDescTitle;
    @BindView(R.id.tv_withdraw_desc)
    TextView tvWithdrawDesc;
    @BindView(R.id.tv_withdraw_or_pay)
    TextView tvWithdrawOrPay;
    /**
     * False by default, so the screen starts in recharge mode until checkedWithdrawOrPay(true)
     * runs, and onViewClicked uses this flag to choose the pay or withdraw path.
     */
    private boolean isCheckWithdraw;
    /**
     * Index into buttons and into whichever amount list is active. It holds 0..4 because only the
     * five button ids set it, and it is kept when the mode switches unless the new list is shorter.
     */
    private int position = 0;
    /**
     * Filled once in onCreated from the settings' withdraw amounts; entry i is the amount shown on
     * buttons[i].
     */
    private List<Integer> integersWithdraw = new ArrayList<>();
    private List<Integer> integersPay = new ArrayList<>();
    /**
     * Read once in onCreated; the withdraw balance check in onViewClicked uses this object.
     */
    private UserBean userBean;
    private RadioButton[] buttons;
    private SettingBean settingBean;//后台配置数据
    

    @Override
    public int setContentLayout() {
        return R.layout.activity_dou_wallet;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        topbar.setTitle("抖赚钱包");
        userBean = UserUtils.getUserBean();
        // A null result stops setup at the check below, before the lists, buttons and balance
        // texts are filled.
        settingBean = MemoryCacheDou.getObject("settings",SettingBean.class);
        if(settingBean==null){
            showMessage("数据获取有误，请重新打开app~");
            mController.finish();
            return;
        }
        // parseArray expects a JSON array of integers. Neither list is bounded here, but
        // checkedWithdrawOrPay indexes the five-element buttons array with each list's indices, so
        // each list must hold at most five entries.
        integersWithdraw.addAll(JSON.parseArray(settingBean.getWithdrawMoney(),Integer.class));
        integersPay.addAll(JSON.parseArray(settingBean.getPayMoney(),Integer.class));
        ivCheckZhifubao.setSelected(true);
        // The array order defines the index meaning: position 0 is rbWithdrawNumber1 and position
        // 4 is rbWithdrawNumber5.
        buttons = new RadioButton[]{rbWithdrawNumber1, rbWithdrawNumber2, rbWithdrawNumber3, rbWithdrawNumber4, rbWithdrawNumber5};

        // BigDecimal keeps the sum exact, for example "12.30" plus "5.5" gives "17.80". An empty
        // or non-numeric balance string throws NumberFormatException here.
        BigDecimal withdrawable = new BigDecimal(userBean.getBalance().getMoney());
        BigDecimal recharge = new BigDecimal(userBean.getBalance().getRechargeMoney());
        tvMoney.setText(withdrawable.add(recharge).toString());
        tvLastMoney.setText(String.format("可提现金额 %s",userBean.getBalance().getMoney()));
        // Only the five button ids change position. Any other id leaves the previous value in
        // place.
        rgWithdrawNumber.setOnCheckedChangeListener((group, checkedId) -> {

            switch (checkedId) {
                case R.id.rb_withdraw_number1:
                    position = 0;
                    break;
                case R.id.rb_withdraw_number2:
                    position = 1;
                    break;
                case R.id.rb_withdraw_number3:
                    position = 2;
                    break;
                case R.id.rb_withdraw_number4:
                    position = 3;
                    break;
                case R.id.rb_withdraw_number5:
                    position = 4;
                    break;
            }
        });

    }

    @OnClick({R.id.pay_now, R.id.tv_checked_pay, R.id.tv_checked_withdraw, R.id.tv_withdraw_or_pay_record
            , R.id.tv_detail, R.id.tv_withdraw_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_now:
                if (!isCheckWithdraw) {
                    // Recharge path: the amount at position goes straight to the controller, with
                    // no balance check.
                    mController.buyByAliPay(integersPay.get(position));
                } else {
                    // An empty withdrawable balance ends the click silently, before parseDouble
                    // could throw.
                    if(TextUtils.isEmpty(userBean.getBalance().getMoney())){
                        return;
                    }
                    double withdrawableMoney = Double.parseDouble(userBean.getBalance().getMoney());
                    if (isCheckWithdraw) {
                        // The chosen amount must not exceed the withdrawable balance. For example,
                        // 50 against 30.5 compares greater than 0, so the user sees the
                        // "insufficient balance" message and the controller is not called.
                        if(Double.compare(integersWithdraw.get(position),withdrawableMoney)>0){
                            showMessage("余额不足~");
                            break;
                        }
                        // The second argument is 0 on this withdraw branch, while the
                        // recharge-mode branch below passes 1.
                        mController.goBindAliPay(integersWithdraw.get(position),0);
                    } else {
                        if(Double.compare(integersPay.get(position),Double.parseDouble(tvMoney.getText().toString()))>0){
                            showMessage("余额不足~");
                            break;
                        }
                        mController.goBindAliPay(integersPay.get(position),1);
                    }
                }
                break;
            case R.id.tv_checked_pay:
                checkedWithdrawOrPay(false);
                break;
            case R.id.tv_checked_withdraw:
                checkedWithdrawOrPay(true);
                break;
            case R.id.tv_withdraw_or_pay_record:
                // The same view opens a different record screen depending on the current mode.
                if(isCheckWithdraw) mController.startActivity(new Intent(mController, WithdrawRecordActivity.class));
                else mController.startActivity(new Intent(mController, RechargeRecordActivity.class));
                break;
            case R.id.tv_detail:
                mController.startActivity(new Intent(mController, WalletDetailsActivity.class));
                break;
            case R.id.tv_withdraw_record:
                mController.startActivity(new Intent(mController, MakeMoneyActivity.class));
                break;
        }
    }

    /**
     * 切换
     */
    public void checkedWithdrawOrPay(Boolean withdraw) {
        isCheckWithdraw = withdraw;
        // Clamps position into the new list's range. For example, position 4 with a three-entry
        // list gives min(4, 2) = 2. With an empty list, min gives -1, and max lifts it to 0.
        position = Math.max(0, Math.min(position, (withdraw ? integersWithdraw : integersPay).size() - 1));
        if(withdraw){
            // Only the first size() buttons are relabelled. The rest keep whatever text they had
            // before.
            for (int i=0;i<integersWithdraw.size();i++)
                buttons[i].setText(MessageFormat.format("{0}元",integersWithdraw.get(i)));
        }else {
            for (int i=0;i<integersPay.size();i++)
                buttons[i].setText(MessageFormat.format("{0}元",integersPay.get(i)));
        }
        tvTypeTitle.setText(withdraw ?  "奖励提现" : "账户充值");
        tvWithdrawOrPayRecord.setText(withdraw ? "提现记录" : "充值记录");
        tvWithdrawOrPay.setText(withdraw ? "支付宝提现" : "支付宝充值");
        tvWithdrawDescTitle.setText(withdraw ? "提现说明 :" : "充值说明 :");
        payNow.setText(withdraw ? "确认提现" : "确认充值");
        tvWithdrawDesc.setText(withdraw ? settingBean.getWithdrawExplain() : settingBean.getPayExplain());
        tvCheckedWithdraw.setTextColor(withdraw ? mController.getResources().getColor(R.color.color_ff504f) : mController.getResources().getColor(R.color.color_6b6b6b));
        tvCheckedWithdraw.getPaint().setFakeBoldText(withdraw ? true : false);
        tvCheckedPay.setTextColor(withdraw ? mController.getResources().getColor(R.color.color_6b6b6b) : mController.getResources().getColor(R.color.color_ff504f));
        tvCheckedPay.getPaint().setFakeBoldText(withdraw ? false : true);
        // Both drawables are fetched once and shared by every button's selector.
        Drawable selectDrawable = ContextCompat.getDrawable(mController, R.drawable.wallet_dou_select);
        Drawable unselectDrawable = ContextCompat.getDrawable(mController, R.drawable.wallet_dou_unselect);
        // Every button is cleared before the single checkedWithdrawOrPay call below. This leaves
        // exactly one button checked, at the clamped position.
        for (RadioButton button : buttons) {
            setSelectorDrawable(button, unselectDrawable, selectDrawable);
            button.setChecked(false);
        }
        buttons[position].setChecked(true);
    }


    /**
     * 设置按钮的状态
     */
    private void setSelectorDrawable(RadioButton button, Drawable uncheckedDrawable, Drawable checkedDrawable) {
        StateListDrawable selectorDrawable = new StateListDrawable();
        selectorDrawable.addState(new int[]{android.R.attr.state_checked},
                checkedDrawable);
        selectorDrawable.addState(new int[]{-android.R.attr.state_checked},
                uncheckedDrawable);
        button.setBackground(selectorDrawable);
    }

    /**
     * 数据刷新
     */
    public void updateWallet(UserBean details) {
        BigDecimal withdrawable = new BigDecimal(details.getBalance().getMoney());
        BigDecimal recharge = new BigDecimal(details.getBalance().getRechargeMoney());
        tvMoney.setText(withdrawable.add(recharge).toString());
        tvLastMoney.setText(String.format("可提现金额 %s",details.getBalance().getMoney()));
    }
}
