/*
 * Drives the phone and verification-code login screen, paired with LoginView through the inherited
 * view field. LoginView passes raw field text to getNetCode and login. Each request goes through
 * Model, is tied to this activity's lifecycle and reports back through an ApiCallback. A
 * successful code request starts timeCount, which locks the phone field and runs a countdown on
 * the code button. A successful login stores the user and routes to MainActivity.
 */
package com.fenmetra.douzhuan.page.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.fenmetra.douzhuan.app.App;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.page.main.MainActivity;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseController;
import com.yzk.lightweightmvc.base.SuperApp;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseController<LoginView> {

    @Override
    protected void initData() {

    }

    public void getNetCode(String phone) {
        // Only the length is checked: 10 characters are rejected and 11 or more go on to the
        // request. The text comes from EditText.getText().toString(), so it is not null.
        if (phone.length() < 11) {
            view.showErrorMessage("手机号格式不正确！");
            return;
        }

        Model.getNetCode(phone)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        // The countdown starts only when the server reports success. A false
                        // result leaves the button and the phone field as they are, so the user
                        // can retry at once.
                        if (result) {
                            view.showMessage("验证码发送成功");
                            timeCount();
                        } else {
                            view.showMessage("验证码发送失败，请稍后再试！");
                        }
                    }
                });
    }

    public void login(String phone, String code) {
        Model.login(phone, code)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<UserBean>() {

                    @Override
                    public void onResult(UserBean userBean) {
                        // The user data is stored before any navigation happens.
                        UserUtils.syncUserInfo(userBean);

                        /**
                         * 登録成功
                         */
                        for (Activity activity : SuperApp.getActivities()) {
                            if (activity instanceof MainActivity) {
                                finish();
                                return;
                            }
                        }

                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        if (!TextUtils.isEmpty(App.registrationId)) {
                            UserUtils.sendJGid();
                        }
                    }

                    @Override
                    public void onResultError(ResponseInfo responseInfo, Throwable throwable) {
                        super.onResultError(responseInfo, throwable);
                    }
                });
    }

    public void timeCount() {
        view.startTimeCount();
        // intervalRange emits 1 through 60, the first at once and then one per second. For example
        // 60 - 1 gives "59s", and the label counts down to "0s" after about 59 seconds. Completion
        // then restores the label, makes the button clickable and unlocks the phone field.
        Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    view.setCodeBtnEnable(false);
                    view.setCodeText(Long.toString(60 - aLong).concat("s"));
                })
                .doOnComplete(() -> {
                    view.setCodeBtnEnable(true);
                    view.setCodeText("获取验证码");

                    view.unLockEditText();
                })
                .subscribe();
    }
}
