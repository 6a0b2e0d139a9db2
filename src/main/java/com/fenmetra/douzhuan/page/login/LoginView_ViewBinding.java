/*
 * Connects LoginView's annotated fields to views in the inflated layout and wires its two click
 * handlers. The constructor looks up each view by id and fails if one is missing or has the wrong
 * type. It gives tv_login_code and tv_login debouncing listeners that forward to onViewClicked,
 * and keeps those two views here so unbind can detach their listeners. unbind clears every field
 * and listener and may run only once.
 */
package com.fenmetra.douzhuan.page.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LoginView_ViewBinding implements Unbinder {
    private LoginView target;

    private View tvLoginCodeView;
    private View tvLoginView;

    /**
     * Each lookup throws with the quoted field description if the id is absent from source or the
     * view has a different type. Field assignment order does not matter, because no listener fires
     * during construction.
     */
    @UiThread
    public LoginView_ViewBinding(LoginView target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.loginEdPhoneNumber = Utils.findRequiredViewAsType(source, R.id.login_ed_phonenumber, "field 'loginEdPhoneNumber'", EditText.class);
        target.loginEdCode = Utils.findRequiredViewAsType(source, R.id.login_ed_code, "field 'loginEdCode'", EditText.class);
        // The same view is cast into the field and also kept in tvLoginCodeView, so unbind can
        // still remove its listener after the field is nulled.
        View view = Utils.findRequiredView(source, R.id.tv_login_code, "field 'tvLoginCode' and method 'onViewClicked'");
        target.tvLoginCode = Utils.castView(view, R.id.tv_login_code, "field 'tvLoginCode'", TextView.class);
        tvLoginCodeView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llLoginPhone = Utils.findRequiredViewAsType(source, R.id.ll_login_phone, "field 'llLoginPhone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
        target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginView target = this.target;
        // Clearing target first makes a second unbind call throw "Bindings already cleared."
        // instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.tvTitle2 = null;
        target.loginEdPhoneNumber = null;
        target.loginEdCode = null;
        target.tvLoginCode = null;
        target.llLoginPhone = null;
        target.tvLogin = null;
        target.checkBox = null;
        target.tvUserAgreement = null;

        // Removing the listeners stops the detached views from calling back into LoginView after
        // unbind.
        tvLoginCodeView.setOnClickListener(null);
        tvLoginCodeView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
