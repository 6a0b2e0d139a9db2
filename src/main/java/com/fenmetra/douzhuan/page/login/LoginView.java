/*
 * Builds the login screen for LoginActivity and turns user input into controller calls. Text
 * watchers toggle the code and login buttons, and button taps or the keyboard's done action call
 * getNetCode or login. The controller drives the countdown back through startTimeCount,
 * setCodeBtnEnable, setCodeText and unLockEditText. The last phone number typed and the agreement
 * acceptance are kept in SPUtils, so both survive restarts and are restored in onCreated. Login is
 * sent only while the agreement box is ticked; otherwise the agreement dialog appears again.
 */
package com.fenmetra.douzhuan.page.login;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.douyinapi.DouYinEntryActivity;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.network.Api;
import com.fenmetra.douzhuan.network.DouFactoryHttpConfig;
import com.fenmetra.douzhuan.network.FastJsonConverterFactory;
import com.fenmetra.douzhuan.page.main.MainActivity;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yzk.lightweightmvc.base.BaseView;
import com.yzk.lightweightmvc.base.SuperApp;
import com.yzk.lightweightmvc.config.HttpClientConfigMode;

import okhttp3.Interceptor;

import retrofit2.Converter;

import timber.log.Timber;

public class LoginView extends BaseView<LoginActivity> {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.login_ed_phonenumber)
    EditText loginEdPhoneNumber;
    @BindView(R.id.login_ed_code)
    EditText loginEdCode;
    @BindView(R.id.tv_login_code)
    TextView tvLoginCode;
    @BindView(R.id.ll_login_phone)
    LinearLayout llLoginPhone;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;

    /**
     * Saves every non-empty phone value under "sp_login_phone" and makes the code button
     * clickable. Once more than 10 characters are typed, which is the 11th digit, the keyboard is
     * hidden. Clearing the field makes the button unclickable but leaves the last stored number in
     * place.
     */
    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                setCodeBtnEnable(true);
                SPUtils.putValue("sp_login_phone", String.valueOf(s));
            } else
                setCodeBtnEnable(false);

            if (s.length() > 10)
                hideInput();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Makes login clickable once both fields hold text and unclickable when the code field is
     * emptied. The keyboard is hidden on the fourth code character.
     */
    private TextWatcher codeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                if (loginEdPhoneNumber.getText().length() > 0 && loginEdCode.getText().toString().length() > 0)
                    setLoginBtnEnable(true);
            } else
                setLoginBtnEnable(false);

            if (s.length() > 3)
                hideInput();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Locks the phone number while a countdown runs, so it cannot be edited mid-countdown.
     * unLockEditText reverses this when LoginActivity's countdown completes.
     */
    public void startTimeCount() {
        loginEdPhoneNumber.setEnabled(false);
    }

    /**
     * The button is toggled with setClickable plus a background swap, not setEnabled, so the view
     * stays enabled and only its look and tap handling change.
     */
    public void setCodeBtnEnable(boolean enable) {
        tvLoginCode.setClickable(enable);
        tvLoginCode.setBackgroundResource(enable ? R.drawable.bg_f7474a_radius5 : R.drawable.bg_fa9192_radius5);
    }

    public void setLoginBtnEnable(boolean enable) {
        tvLogin.setClickable(enable);
        tvLogin.setBackgroundResource(enable ? R.drawable.bg_f7474a_radius30 : R.drawable.bg_fa9192_radius30);
    }

    public void unLockEditText() {
        loginEdPhoneNumber.setEnabled(true);
    }

    @Override
    public void onCreated() {
        super.onCreated();

        // isLoginActivity becomes true when a MainActivity is already in SuperApp's activity list.
        SettingBean mSettingBean = MemoryCacheDou.getObject("settings", SettingBean.class);
        boolean isLoginActivity = false;
        if (SuperApp.getActivities().size() > 0) {
            for (Activity activity : SuperApp.getActivities()) {
                if (activity instanceof MainActivity) {
                    isLoginActivity = true;
                    break;
                }
            }
        }

        // The skip-login button is added only when the cached settings carry notLogin "1" and no
        // MainActivity is open. Tapping it opens MainActivity without finishing this screen.
        if (mSettingBean != null && mSettingBean.getNotLogin().equals("1") && !isLoginActivity) {
            Button btnNotLogin = topbar.addRightTextButton("暂不登录", R.id.top_bar_right);
            btnNotLogin.setTextColor(mController.getResources().getColor(R.color.color_2e2e2e));
            btnNotLogin.setTextSize(15);
            btnNotLogin.setOnClickListener(v -> mController.startActivity(new Intent(mController, MainActivity.class)));
        }

        setText();
        setUserAgreement();

        // The login button starts unclickable; codeTextWatcher makes it clickable once a code is
        // typed.
        tvLogin.setClickable(false);
        // Watchers are attached before the saved phone is restored below. The restoring setText
        // therefore fires phoneTextWatcher, which makes the code button clickable and writes the
        // same number back.
        loginEdPhoneNumber.addTextChangedListener(phoneTextWatcher);
        loginEdCode.addTextChangedListener(codeTextWatcher);

        // An isFromLogin extra of 1 removes the top bar's left views and sets no title. Any other
        // value, including a missing extra that defaults to 0, shows the login title.
        if (mController.getIntent().getIntExtra("isFromLogin", 0) != 1)
            topbar.setTitle("登录");
        else
            topbar.removeAllLeftViews();

        // Without a stored acceptance, the agreement dialog opens at once. With one, the box still
        // starts unticked, so the first login attempt shows the dialog until it is accepted or the
        // box is ticked.
        if (!SPUtils.getBooleanValue("sp_login_agreement", false)) {
            showUserAgreementDialog();
        } else {
            checkBox.setChecked(false);
        }

        String userPhone = SPUtils.getValue("sp_login_phone");
        if (!TextUtils.isEmpty(userPhone))
            loginEdPhoneNumber.setText(userPhone);

        // The keyboard's done action works like the matching button: on the phone field it
        // requests a code, and on the code field it tries to log in. Returning true consumes the
        // action; other actions return false and get default handling.
        loginEdPhoneNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideInput();
                doGetSafeCode();
                return true;
            }
            return false;
        });

        loginEdCode.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideInput();
                doLogin();
                return true;
            }
            return false;
        });
    }

    /**
     * 用户协议弹框
     */
    private void showUserAgreementDialog() {
        // The first button opens the follow-up dialog. The second stores acceptance and ticks the
        // box, so the next doLogin goes through.
        AlertDialogUtils.showDialogAgreementTip(mController, (dialog, which) -> {
            showUserAgreementDialogAgain();
        }, (dialog, which) -> {
            SPUtils.putBooleanValue("sp_login_agreement", true);
            checkBox.setChecked(true);
        }).show();
    }

    /**
     * 初始化抖音
     */
    private void initDouYin() {
        DouYinEntryActivity.init();
    }

    /**
     * Registers the base URL, the JSON converter and the interceptor as callbacks with
     * HttpClientConfigMode, so each value is built when the HTTP layer asks for it. The
     * interceptor callback returns a new DouFactoryHttpConfig on each call.
     */
    private void initHttp() {
        /**
         * Http配置
         */
        HttpClientConfigMode.setConfigHttpBaseUrl(new HttpClientConfigMode.ConfigHttpBaseUrl() {
            @Override
            public String setUrl() {
                return DouFactoryHttpConfig.getApiServerUrl();
            }
        });

        HttpClientConfigMode.setConfigConverterFactory(new HttpClientConfigMode.ConfigConverterFactory() {
            @Override
            public Converter.Factory setConverterFactory() {
                return new FastJsonConverterFactory();
            }
        });

        HttpClientConfigMode.setHttpClientLog(true);

        HttpClientConfigMode.setConfigHttpInterceptor(new HttpClientConfigMode.ConfigHttpInterceptor() {
            @Override
            public Interceptor setInterceptor() {
                return new DouFactoryHttpConfig();
            }
        });

        HttpClientConfigMode.setHttpClientLog(false);
    }

    /**
     * 初始化X5
     */
    private void initX5() {
        // The callback only logs whether view initialization finished; core initialization is
        // ignored.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5内核初始化完成的回调
                Timber.e("X5 onViewInitFinished is %s", arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(mController.getApplication(), cb);
    }

    /**
     * 初始化友盟
     */
    private void initUm() {
        // The channel name is cached in memory under "channel_name" as well as passed to the
        // analytics init.
        String channel = CommonUtils.getChannelName(mController.getApplication());
        MemoryCacheDou.put("channel_name", channel);
        UMConfigure.init(mController.getApplication(),
                "YOUR_UMENG_APP_KEY", channel,
                UMConfigure.DEVICE_TYPE_PHONE, null);
        // Page views are collected automatically. The trade SDK then initializes asynchronously,
        // with callbacks that ignore both success and failure.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        AlibcTradeSDK.asyncInit(mController.getApplication(), new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 用户协议弹框
     */
    private void showUserAgreementDialogAgain() {
        // Declining here stores false explicitly. Accepting stores true and ticks the box. The
        // null check matters because LoginView_ViewBinding.unbind sets checkBox to null while this
        // dialog may still be showing.
        AlertDialogUtils.showDialogAgreementTipAgain(mController, (dialog, which) -> {
            SPUtils.putBooleanValue("sp_login_agreement", false);
        }, (dialog, which) -> {
            SPUtils.putBooleanValue("sp_login_agreement", true);
            if (checkBox != null)
                checkBox.setChecked(true);
        }).show();
    }

    private void setText() {
        // Colors the first and third characters of the slogan, spans 0–1 and 2–3, without
        // underline. Their click handlers are empty and no movement method is set on tvTitle2
        // here, so the spans serve only as styling.
        SpannableString spannableString = new SpannableString("又酷又靠谱的赚钱神器");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mController.getResources().getColor(R.color.color_f7474a));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mController.getResources().getColor(R.color.color_f7474a));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        };
        spannableString.setSpan(clickableSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle2.append(spannableString);
    }

    private void setUserAgreement() {
        // Four pieces are appended in order to form one agreement sentence, and append keeps each
        // piece's spans.
        SpannableString spannableString = new SpannableString("我已阅读");
        SpannableString userAgreement = new SpannableString("《用户协议》");
        SpannableString ss = new SpannableString("及");
        SpannableString privAgreement = new SpannableString("《隐私协议》");

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mController.getResources().getColor(R.color.color_f7474a));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        };
        // This span covers only the opening bracket and has an empty click handler. The span added
        // next covers the whole title and opens the user agreement page.
        userAgreement.setSpan(clickableSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CommonUtils.turnWebView(mController, Api.URL_USER_AGREEMENT, "用户协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mController.getResources().getColor(R.color.color_f7474a));
                ds.setUnderlineText(false);
            }
        };
        userAgreement.setSpan(clickableSpan2, 0, userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan privClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CommonUtils.turnWebView(mController, Api.URL_USER_PRIVACY, "隐私协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mController.getResources().getColor(R.color.color_f7474a));
                ds.setUnderlineText(false);
            }
        };
        privAgreement.setSpan(privClickableSpan, 0, privAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvUserAgreement.append(spannableString);
        tvUserAgreement.append(userAgreement);
        tvUserAgreement.append(ss);
        tvUserAgreement.append(privAgreement);

        // LinkMovementMethod routes taps to the ClickableSpans; without it the links would be
        // drawn but would not respond.
        tvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setCodeText(String time) {
        tvLoginCode.setText(time);
    }

    /**
     * The binding class wires both ids through debounced listeners. Any other id falls through the
     * switch with no action.
     */
    @OnClick({R.id.tv_login_code, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_code:
                doGetSafeCode();
                break;
            case R.id.tv_login:
                doLogin();
                break;
        }
    }

    private void doGetSafeCode() {
        // The phone text is passed as typed; LoginActivity.getNetCode does the length check.
        mController.getNetCode(loginEdPhoneNumber.getText().toString());
    }

    private void doLogin() {
        // Login requires the agreement box to be ticked; otherwise the agreement dialog is shown
        // and no request is sent. Both fields are passed as typed.
        if (checkBox.isChecked())
            mController.login(loginEdPhoneNumber.getText().toString(), loginEdCode.getText().toString());
        else
            showUserAgreementDialog();
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_login;
    }
}
