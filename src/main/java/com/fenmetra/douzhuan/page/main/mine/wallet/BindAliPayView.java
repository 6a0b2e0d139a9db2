/*
 * Drives a withdrawal form with two modes set by setWithdrawStatus: an edit mode that shows the
 * two input fields, and a confirm mode that shows the same values as plain text. If a saved
 * account and name are both present, the screen opens in confirm mode. Pressing withdraw with both
 * inputs filled and visible moves to confirm mode. Pressing it while confirming sends the shown
 * values to the controller and saves them, and tapping a shown value returns to editing. The
 * button background tracks whether both inputs hold text, and withdrawSuccess swaps the form for a
 * success panel.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

public class BindAliPayView extends BaseView<BindAliPayActivity> {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.et_ali_pay_account)
    EditText etAliPayAccount;
    @BindView(R.id.tv_ali_pay_account)
    TextView tvAliPayAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.ll_account_data)
    LinearLayout llAccountData;
    @BindView(R.id.ll_withdraw_success)
    LinearLayout llWithdrawSuccess;

    @Override
    public void onCreated() {
        super.onCreated();
        topbar.setTitle("提现");
        // Both keys are written in onViewClicked when a withdrawal is sent, so a later visit
        // starts from the last submitted account and name.
        final String account = SPUtils.getValue("withdraw_account");
        final String name = SPUtils.getValue("withdraw_name");
        if(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(name)){
            setWithdrawStatus(account,name,true);
            // Confirm mode starts with the same bg_f7474a background the text watchers pick when
            // both fields hold text.
            tvWithdraw.setBackground(mController.getResources().getDrawable(R.drawable.bg_f7474a_radius30));
        }
        etAliPayAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses bg_fa9192 when this field or the name is empty and bg_f7474a when both hold
                // text; the name watcher below runs the same check from the other side.
                if(TextUtils.isEmpty(s) || TextUtils.isEmpty(etName.getText().toString())){
                    tvWithdraw.setBackground(mController.getResources().getDrawable(R.drawable.bg_fa9192_radius30));
                }else {
                    tvWithdraw.setBackground(mController.getResources().getDrawable(R.drawable.bg_f7474a_radius30));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(TextUtils.isEmpty(s) || TextUtils.isEmpty(etAliPayAccount.getText().toString())){
                    tvWithdraw.setBackground(mController.getResources().getDrawable(R.drawable.bg_fa9192_radius30));
                }else {
                    tvWithdraw.setBackground(mController.getResources().getDrawable(R.drawable.bg_f7474a_radius30));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * t0 and t1 go into the text views in either mode, so switching back to editing overwrites the
     * shown values with the current input text.
     */
    public void setWithdrawStatus(String t0, String t1, boolean isShowText){
        hideInput();
        etAliPayAccount.setVisibility(isShowText?View.INVISIBLE:View.VISIBLE);
        etName.setVisibility(isShowText?View.INVISIBLE:View.VISIBLE);
        tvAliPayAccount.setVisibility(isShowText?View.VISIBLE:View.INVISIBLE);
        tvName.setVisibility(isShowText?View.VISIBLE:View.INVISIBLE);
        tvAliPayAccount.setText(t0);
        tvName.setText(t1);
        tvTip.setText(isShowText?"奖励金将提现到以下账户，如您已更换请换绑":"请如实填写账号以便奖励发放到您的账户");
    }

    public void withdrawSuccess(){
        topbar.setTitle("申请成功");
        llAccountData.setVisibility(View.GONE);
        llWithdrawSuccess.setVisibility(View.VISIBLE);
        // The launching screen receives result code 1111, with no data, once this screen finishes.
        mController.setResult(1111);
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_bind_alipay;
    }

    @OnClick({R.id.tv_ali_pay_account, R.id.tv_name, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ali_pay_account:
                // Tapping either shown value returns to edit mode, filling both text views from
                // the inputs rather than the other way round.
                setWithdrawStatus(etAliPayAccount.getText().toString(),etName.getText().toString(),false);
                break;
            case R.id.tv_name:
                setWithdrawStatus(etAliPayAccount.getText().toString(),etName.getText().toString(),false);
                break;
            case R.id.tv_withdraw:
                // An empty input or a hidden account input counts as a confirm-mode press. With
                // both inputs filled and visible, the else branch only switches to confirm mode,
                // so sending takes a second press.
                if(TextUtils.isEmpty(etAliPayAccount.getText().toString())
                        || TextUtils.isEmpty(etName.getText().toString()) || etAliPayAccount.getVisibility()!=View.VISIBLE){
                    // In edit mode with an empty input, both text views are invisible, so the
                    // press does nothing.
                    if(tvAliPayAccount.getVisibility() == View.VISIBLE && tvName.getVisibility() == View.VISIBLE){
                        mController.withdrawDeposit(tvAliPayAccount.getText().toString(),tvName.getText().toString());
                        // The pair is saved as soon as the request is started, not when its result
                        // arrives.
                        SPUtils.putValue("withdraw_account",tvAliPayAccount.getText().toString());
                        SPUtils.putValue("withdraw_name",tvName.getText().toString());
                    }
                }else {
                    setWithdrawStatus(etAliPayAccount.getText().toString(),etName.getText().toString(),true);
                }
                break;
            default:break;
        }
    }
}
