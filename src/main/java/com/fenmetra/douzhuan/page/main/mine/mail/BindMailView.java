/*
 * Screen for binding or changing an email, with three panels shown one at a time: rlBinding for a
 * first bind, rlBind showing the bound address, and rlBound for changing it. The stored user
 * record picks the starting panel. Tapping rlBind moves to the change panel. The top-bar button
 * checks the typed address and hands it to BindMailActivity. The eMail field is shared: it holds
 * the stored address or the last submitted one, and setBind and setBound display it.
 */
package com.fenmetra.douzhuan.page.main.mine.mail;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BindMailView extends BaseView<BindMailActivity> {
    @BindView(R.id.mail_bar)
    QMUITopBarLayout appBar;//标题栏
    @BindView(R.id.rl_binding)
    RelativeLayout rlBinding;
    @BindView(R.id.rl_bind)
    RelativeLayout rlBind;
    @BindView(R.id.rl_bound_change)
    RelativeLayout rlBound;
    @BindView(R.id.et_input_mail)
    EditText inputMail;//未绑定邮箱
    @BindView(R.id.tv_mail)
    TextView tvMail;//已绑定邮箱
    @BindView(R.id.tv_bound)
    TextView tvBound;//已绑定邮箱
    @BindView(R.id.et_input_change_mail)
    EditText inputChangeMail;//换绑邮箱

    private Button rightButton;
    /**
     * Filled from the user record at start-up and overwritten on every button tap, even when the
     * address then fails the check.
     */
    private String eMail;

    @Override
    public void onCreated() {
        super.onCreated();
        appBar.setTitle("绑定邮箱");
        rightButton = appBar.addRightTextButton("绑定", R.id.tv_dy_id);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rightButton.getLayoutParams();
        layoutParams.setMargins(0, QMUIDisplayHelper.dp2px(mController.getApplicationContext(), 14),
                QMUIDisplayHelper.dp2px(mController.getApplicationContext(), 10),
                QMUIDisplayHelper.dp2px(mController.getApplicationContext(), 17));
        rightButton.setLayoutParams(layoutParams);
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setTextColor(mController.getResources().getColor(R.color.color_white));
        rightButton.setTextSize(13);
        rightButton.setBackground(mController.getResources().getDrawable(R.drawable.bg_f7474a_radius12));
        rightButton.setOnClickListener(v -> {
            // The button label picks which input is read: "绑定", set by setBinding, reads the
            // first-bind input; any other label, such as "换绑" from setBound, reads the change
            // input.
            if (rightButton.getText().toString().equals("绑定")) {
                eMail = inputMail.getText().toString().trim();
            } else {
                eMail = inputChangeMail.getText().toString().trim();
            }
            String ePattern = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
            if (!isMatch(ePattern, eMail)) {
                showMessage("请输入正确的邮箱");
            } else {
                mController.updateIconAndEmail(eMail);
            }
        });

        UserBean bean = UserUtils.getUserBean();
        // With no user bean or no user, no panel method runs and visibility stays as the layout
        // declares it.
        if (bean != null && bean.getUser() != null) {
            if (TextUtils.isEmpty(bean.getUser().getUserEmail())) {
                setBinding();
            } else {
                eMail = UserUtils.getUserBean().getUser().getUserEmail();
                setBind();
            }
        }
    }

    /**
     * Null or empty input returns false before any pattern is compiled, and the whole input must
     * match, not just a part of it.
     */
    public boolean isMatch(String regex, CharSequence input) {
        if (input == null || input.length() <= 0) {
            return false;
        }
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(input);
        return m.matches();
    }

    /**
     * Only rl_bind is handled, and its click is the one way into the change panel.
     */
    @OnClick({R.id.rl_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bind:
                setBound();
                break;
            default:
                break;
        }
    }

    private void setBinding() {
        rlBinding.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        rlBind.setVisibility(View.GONE);
        rlBound.setVisibility(View.GONE);
        rightButton.setText("绑定");
    }

    /**
     * Public because the controller calls it after a successful bind; the top-bar button is hidden
     * because the bound panel has nothing to submit.
     */
    public void setBind() {
        rlBinding.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        rlBind.setVisibility(View.VISIBLE);
        rlBound.setVisibility(View.GONE);

        tvMail.setText(eMail);
    }

    private void setBound() {
        rlBinding.setVisibility(View.GONE);
        rightButton.setVisibility(View.VISIBLE);
        rlBind.setVisibility(View.GONE);
        rlBound.setVisibility(View.VISIBLE);
        rightButton.setText("换绑");

        tvBound.setText(eMail);
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_bind_mail;
    }
}
