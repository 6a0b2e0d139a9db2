/*
 * Builds app dialogs from custom layouts, with one static factory per dialog kind, and shows each
 * one before returning it. A factory inflates its layout, fills in texts, and wires taps to the
 * caller's DialogInterface listeners. Most factories then pass the dialog to setDialogStyle, which
 * calls show() and, on first display, makes the window transparent and 290dp wide; setContentView
 * runs only after that. Factories without a Context use the last entry of SuperApp.getActivities()
 * as the host, and every factory is static synchronized, so concurrent calls run one after another
 * on the class lock.
 */
package com.fenmetra.douzhuan.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.app.App;
import com.fenmetra.douzhuan.network.Api;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.yzk.lightweightmvc.base.SuperApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields, so each call builds an independent dialog; callers keep the returned reference
 * to dismiss it or to look up views in its content.
 */
public class AlertDialogUtils {

    /****
     *  新手引导弹窗，内容以HTML显示在WebView中
     * @param context
     * @param content   HTML内容
     * @param onCancel 取消监听
     * @param onConfirm 确定监听
     * @return
     */
    public synchronized static AlertDialog showNewHandDialog(Context context, String content, DialogInterface.OnClickListener onCancel, DialogInterface.OnClickListener onConfirm) {
        // onCancel and onConfirm are called without a null check, so both must be non-null; the
        // close icon only dismisses and tells the caller nothing.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_new_hand, null);
        ImageView iv_cancel = dialogView.findViewById(R.id.iv_cancel);
        WebView wv_content = dialogView.findViewById(R.id.wv_content);
        TextView btn_alert_cancel = (TextView) dialogView.findViewById(R.id.btn_alert_cancel);
        TextView btn_alert_ok = (TextView) dialogView.findViewById(R.id.btn_alert_ok);

        // getHtmlData wraps the fragment in a full page whose style scales images to the view
        // width; with a null base URL, relative links and image paths in content have no base to
        // resolve against.
        wv_content.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);
        iv_cancel.setOnClickListener(v -> dialog.dismiss());
        btn_alert_cancel.setOnClickListener(v -> {
            // As in a few other factories here, the listener runs before dismiss(), so it sees the
            // dialog still showing and can read its views or keep it state-bound until it returns.
            onCancel.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            dialog.dismiss();
        });
        btn_alert_ok.setOnClickListener(v -> {
            onConfirm.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            dialog.dismiss();
        });
        // setDialogStyle calls show(), so the dialog is already on screen before its real content
        // is attached on the next line.
        setDialogStyle(context, dialog);
        // This must come after show(): AlertDialog installs its own default content while it is
        // first created, so setting dialogView earlier would have it replaced.
        dialog.setContentView(dialogView);
        return dialog;
    }
    //用户协议弹窗
    public synchronized static AlertDialog showDialogWithUserAgreement(Activity context, final String title, final String content, final String desc,
                                                                                 String cancelText, String okText,
                                                                                 DialogInterface.OnClickListener onCancel,
                                                                                 DialogInterface.OnClickListener onConfirm) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_with_user_agreement, null);
        TextView tv_alert_title = (TextView) dialogView.findViewById(R.id.tv_alert_title);
        TextView tv_alert_content = (TextView) dialogView.findViewById(R.id.tv_alert_content);
        TextView tv_alert_desc = (TextView) dialogView.findViewById(R.id.tv_alert_desc);
        Button btn_alert_cancel = (Button) dialogView.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok = (Button) dialogView.findViewById(R.id.btn_alert_ok);

        // An empty or null title hides the title view instead of leaving a blank row, so the
        // content moves up to the top of the dialog.
        if (TextUtils.isEmpty(title)) {
            tv_alert_title.setVisibility(View.GONE);
        } else {
            tv_alert_title.setText(title);
        }
        tv_alert_content.setText(TextUtils.isEmpty(content) ? "" : content);
        // Empty or null button texts fall back to 取消 and 确定, so callers can pass null to keep the
        // defaults.
        btn_alert_cancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        btn_alert_ok.setText(TextUtils.isEmpty(okText) ? "确定" : okText);

        //协议
        SpannableString spannableDesc = new SpannableString(desc);
        SpannableString spannableString = new SpannableString("《用户协议》");
        // The span runs from 0 to the full length of 《用户协议》, six characters, so the brackets are
        // tappable along with the title.
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                // The dialog stays open, so the user answers it on coming back from the page.
                CommonUtils.turnWebView(context, Api.URL_USER_AGREEMENT, "用户协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Replaces the default link look set by super: the colour comes from
                // color_user_agreement and the underline is turned off.
                ds.setColor(context.getResources().getColor(R.color.color_user_agreement));
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append keeps any text the layout already gives tv_alert_desc and adds desc, then the
        // link, after it.
        tv_alert_desc.append(spannableDesc);
        tv_alert_desc.append(spannableString);
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan; without it
        // the link would be coloured but would not react.
        tv_alert_desc.setMovementMethod(LinkMovementMethod.getInstance());

        // Dismiss first, then notify with BUTTON_NEGATIVE; this dismiss-then-notify order is the
        // one most factories in this class use.
        btn_alert_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            onCancel.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        btn_alert_ok.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }


    /**
     * 显示共通弹窗
     *
     * @param context   上下文
     * @param title     标题
     * @param content   内容
     * @param desc      描述
     * @param cancelText
     * @param okText
     * @param onCancel 取消监听
     * @param onConfirm 确定监听
     * @return
     */
    public synchronized static AlertDialog showDialogCommon(Context context, final String title, final String content,final String desc, String cancelText, String okText, DialogInterface.OnClickListener onCancel, DialogInterface.OnClickListener onConfirm) {
        // Plain-text variant: title, content and desc are shown literally, with the same
        // empty-title and default-button rules as the agreement dialog.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_common, null);
        TextView tv_alert_title = (TextView) dialogView.findViewById(R.id.tv_alert_title);
        TextView tv_alert_content = (TextView) dialogView.findViewById(R.id.tv_alert_content);
        TextView tv_alert_desc = (TextView) dialogView.findViewById(R.id.tv_alert_desc);

        Button btn_alert_cancel = (Button) dialogView.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok = (Button) dialogView.findViewById(R.id.btn_alert_ok);

        if (TextUtils.isEmpty(title)) {
            tv_alert_title.setVisibility(View.GONE);
        } else {
            tv_alert_title.setText(title);
        }
        tv_alert_content.setText(TextUtils.isEmpty(content) ? "" : content);
        // A null or empty desc becomes an empty string, so the desc row stays visible but blank.
        tv_alert_desc.setText(TextUtils.isEmpty(desc) ? "" : desc);
        btn_alert_cancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        btn_alert_ok.setText(TextUtils.isEmpty(okText) ? "确定" : okText);

        btn_alert_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            onCancel.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        btn_alert_ok.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }


    /**
     * 显示编辑框共通弹窗
     *
     * @param context    上下文
     * @param title     标题
     * @param cancelText
     * @param okText
     * @param onCancel  取消监听
     * @param onConfirm  确定监听
     * @return
     */
    public synchronized static AlertDialog showDialogEdit(Context context, final String title, String cancelText, String okText, DialogInterface.OnClickListener onCancel, DialogInterface.OnClickListener onConfirm) {
        // The typed text is not passed to either listener; a listener reads it through the dialog
        // it receives, by finding R.id.et_alert_content in its content view.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_edit, null);
        TextView tv_alert_title = (TextView) dialogView.findViewById(R.id.tv_alert_title);
        EditText tv_alert_content = (EditText) dialogView.findViewById(R.id.et_alert_content);
        TextView tv_alert_desc = (TextView) dialogView.findViewById(R.id.tv_alert_desc);

        Button btn_alert_cancel = (Button) dialogView.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok = (Button) dialogView.findViewById(R.id.btn_alert_ok);
//        解决未获取焦点，Window flag对应的方法
        tv_alert_content.setOnFocusChangeListener((view, bool) -> {
            if (bool) {
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            }
        });
        if (TextUtils.isEmpty(title)) {
            tv_alert_title.setVisibility(View.GONE);
        } else {
            tv_alert_title.setText(title);
        }
        // Unlike title, no content text is set here, so the field starts with whatever the layout
        // defines.
        btn_alert_cancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        btn_alert_ok.setText(TextUtils.isEmpty(okText) ? "确定" : okText);

        btn_alert_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            onCancel.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        btn_alert_ok.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }

    /**
     * 显示DY权限验证码提示弹窗
     * @param context
     * @param onConfirm
     * @return
     */
    public synchronized static AlertDialog showDialogDyAuthTip(Context context, DialogInterface.OnClickListener onConfirm) {
        // One button only: tapping it dismisses and then reports BUTTON_POSITIVE; there is no
        // cancel callback.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_code_tip, null);
        TextView sureButton = dialogView.findViewById(R.id.btn_alert_sure);
        sureButton.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }

    public synchronized static AlertDialog showDialogCommon(final String title, String content,  String canc, String sure , DialogInterface.OnClickListener onCancel, DialogInterface.OnClickListener onConfirm) {
        // No Context parameter: the host is the last Activity in SuperApp.getActivities(). The
        // list must be non-empty, because size() - 1 is -1 when it is empty and get throws.
        List<Activity> activities = SuperApp.getActivities();
        Activity activity = activities.get(activities.size() - 1);
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View dialogView = View.inflate(activity, R.layout.alert_dialog_common, null);
        TextView tv_alert_title = (TextView) dialogView.findViewById(R.id.tv_alert_title);
        TextView tv_alert_content = (TextView) dialogView.findViewById(R.id.tv_alert_content);
        TextView tv_alert_desc = (TextView) dialogView.findViewById(R.id.tv_alert_desc);

        Button btn_alert_cancel = (Button) dialogView.findViewById(R.id.btn_alert_cancel);
        // setFakeBoldText makes the paint draw strokes thicker, so the button labels look bold
        // without a bold font.
        btn_alert_cancel.getPaint().setFakeBoldText(true);
        Button btn_alert_ok = (Button) dialogView.findViewById(R.id.btn_alert_ok);
        btn_alert_ok.getPaint().setFakeBoldText(true);
        // The desc row is always hidden in this overload; only the title and content show.
        tv_alert_desc.setVisibility(View.GONE);


        if (TextUtils.isEmpty(title)) {
            tv_alert_title.setVisibility(View.GONE);
        } else {
            tv_alert_title.setText(title);
        }
        // content is parsed with Html.fromHtml, so tags in it become formatting, while the other
        // showDialogCommon overloads show their text literally.
        tv_alert_content.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));

        btn_alert_cancel.setText(TextUtils.isEmpty(canc) ? "取消" : canc);
        btn_alert_ok.setText(TextUtils.isEmpty(sure) ? "确定" : sure);

        btn_alert_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            onCancel.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        btn_alert_ok.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        setDialogStyle(activity, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }


    /**
     * 联系客服弹窗
     * @param context
     * @param phone 电话号码
     * @param onCancel  取消监听
     * @param onConfirm  确定监听
     * @return
     */
    public synchronized static AlertDialog showDialogContact(Context context, String phone, DialogInterface.OnClickListener onCancel, DialogInterface.OnClickListener onConfirm) {
        // Both buttons dismiss first and then report NEGATIVE or POSITIVE; the caller does the
        // actual call or copy for the number.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_contact, null);
        TextView tv_alert_content = (TextView) dialogView.findViewById(R.id.tv_alert_content);
        Button btn_alert_cancel = (Button) dialogView.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok = (Button) dialogView.findViewById(R.id.btn_alert_ok);

        // phone goes through %s, so a null phone shows as the word null after the fixed prefix.
        tv_alert_content.setText(String.format("电话号码为%s", phone));

        btn_alert_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            onCancel.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        btn_alert_ok.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }

    /**
     * 显示网络异常弹窗
     *
     * @param context  上下文
     * @param listener 确定监听
     * @return
     */
    public synchronized static AlertDialog showDialogNetUnusual(Context context, DialogInterface.OnClickListener listener) {
        // Fixed-text network error dialog; its single button dismisses and then reports
        // BUTTON_POSITIVE to listener, which must be non-null.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_not_net, null);
        TextView sureButton = dialogView.findViewById(R.id.btn_alert_sure);
        sureButton.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }

    /**
     * 显示首次投放视频弹窗
     *
     * @param context  上下文
     * @param listener 确定监听
     * @return
     */
    public synchronized static AlertDialog showDialogFirstApplyVideo(Context context, DialogInterface.OnClickListener listener) {
        // Same single-button pattern as the network dialog, with the first-video layout's own
        // fixed text.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_first_apply_video, null);
        TextView sureButton = dialogView.findViewById(R.id.btn_alert_sure);
        sureButton.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }


    /**
     * 显示添加客服
     *
     * @param context  上下文
     * @param listener 确定监听
     * @return
     */
    public synchronized static AlertDialog showDialogAddService(Context context, DialogInterface.OnClickListener listener) {
        // Delegates with a null close listener, so tapping the close icon only dismisses.
        return showDialogAddService(context,listener,null);
    }

    /**
     * 显示添加客服
     *
     * @param context  上下文
     * @param listener 确定监听
     * @param closeListener 关闭监听，可为空
     * @return
     */
    public synchronized static AlertDialog showDialogAddService(Context context, DialogInterface.OnClickListener listener,DialogInterface.OnClickListener closeListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_goto_wx_service, null);
        ImageView iv_btn = dialogView.findViewById(R.id.iv_btn);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        // The main image is the action: dismiss, then notify listener, which must be non-null.
        iv_btn.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
            // closeListener is the only listener in this class that is checked for null before it
            // is called.
            if (closeListener!=null)
            closeListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }
        /**
         * 显示网络异常弹窗
         *
         * @param context  上下文
         * @param message  提示信息
         * @param listener 确定监听
         * @return
         */
        public synchronized static AlertDialog showDialogNetUnusual(Context context,String message, DialogInterface.OnClickListener listener) {
            // Same layout as the one-argument overload, but message replaces the text in
            // R.id.message before the dialog is wired.
            final AlertDialog dialog = new AlertDialog.Builder(context).create();
            View dialogView = View.inflate(context, R.layout.alert_dialog_not_net, null);
            TextView sureButton = dialogView.findViewById(R.id.btn_alert_sure);
            TextView tv_message = dialogView.findViewById(R.id.message);
            tv_message.setText(message);
            sureButton.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            });
            setDialogStyle(context, dialog);
            dialog.setContentView(dialogView);
            return dialog;
        }

    /**
     * 显示删除地址弹窗
     *
     * @param context  上下文
     * @param onConfirm 确定监听
     * @return
     */
    public synchronized static AlertDialog showDialogDeleteAddress(Context context, DialogInterface.OnClickListener onConfirm) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_delete_address, null);
        Button btn_alert_cancel = (Button) dialogView.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok = (Button) dialogView.findViewById(R.id.btn_alert_ok);

        // Cancel only dismisses with no callback, so the caller hears about this dialog only when
        // the user confirms.
        btn_alert_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btn_alert_ok.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }

    /**
     * 显示注销弹窗
     *
     * @param context  上下文
     * @param onConfirm 确定监听
     * @return
     */
    public synchronized static AlertDialog showDialogLogout(Context context, String content, DialogInterface.OnClickListener onConfirm) {
        // Reuses the delete-address layout and replaces its content text with content; the cancel
        // button again only dismisses.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_delete_address, null);
        TextView tv_alert_content = (TextView) dialogView.findViewById(R.id.tv_alert_content);
        Button btn_alert_cancel = (Button) dialogView.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok = (Button) dialogView.findViewById(R.id.btn_alert_ok);

        tv_alert_content.setText(content);

        btn_alert_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btn_alert_ok.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }

    /**
     * 显示网络提示弹窗
     *
     * @param context   上下文
     * @param onCancel 取消监听
     * @param onConfirm 确定监听
     * @param onCheckChanged 勾选监听
     * @return
     */
    public synchronized static AlertDialog showDialogNetTips(Context context, DialogInterface.OnClickListener onCancel, DialogInterface.OnClickListener onConfirm, DialogInterface.OnMultiChoiceClickListener onCheckChanged) {
        // Buttons follow the dismiss-then-notify order; the checkbox reports separately through
        // onCheckChanged.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_not_wifi, null);
        CheckBox checkBox = dialogView.findViewById(R.id.cb_tips);
        Button btn_alert_cancel = (Button) dialogView.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok = (Button) dialogView.findViewById(R.id.btn_alert_ok);

        btn_alert_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            onCancel.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        btn_alert_ok.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        // Each toggle forwards isChecked with index 0 while the dialog stays open. It does not
        // depend on which button is tapped later, so a caller that wants the choice kept must
        // store it here.
        checkBox.setOnCheckedChangeListener((compoundButton, bool) -> {
            onCheckChanged.onClick(dialog, 0, bool);
        });
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }

    /**
     * 显示用户协议弹窗
     *
     * @param context  上下文
     * @param content  内容
     * @param onViewDetails 查看详情监听
     * @param onConfirm 确定监听
     * @return
     */
    public synchronized static AlertDialog showDialogWithUserAgreement(Context context, final String content, DialogInterface.OnClickListener onViewDetails, DialogInterface.OnClickListener onConfirm) {
        // Shows content with a details link and a confirm button, both dismissing before their
        // listener runs.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_baidu_content, null);
        TextView tv_alert_content = (TextView) dialogView.findViewById(R.id.tv_alert_content);
        TextView btn_alert_sure = (TextView) dialogView.findViewById(R.id.btn_alert_sure);
        TextView tv_user_click_me = (TextView) dialogView.findViewById(R.id.tv_user_click_me);
        tv_alert_content.setText(TextUtils.isEmpty(content) ? "" : content);

        // The details link is reported as BUTTON_NEGATIVE, so a listener shared by both taps can
        // tell them apart by which.
        tv_user_click_me.setOnClickListener(v -> {
            dialog.dismiss();
            onViewDetails.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        btn_alert_sure.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });

        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }


    /**
     * 显示提示用户协议和隐私协议
     *
     * @param context  上下文
     * @param onCancel 取消监听
     * @param onConfirm 确定监听
     * @return
     */
    public synchronized static AlertDialog showDialogAgreementTip(Context context, DialogInterface.OnClickListener onCancel, DialogInterface.OnClickListener onConfirm) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_agreement_tip, null);
        TextView tv_alert_title = (TextView) dialogView.findViewById(R.id.tv_alert_title);
        TextView tv_alert_content = (TextView) dialogView.findViewById(R.id.tv_alert_content);
        TextView tv_alert_desc = (TextView) dialogView.findViewById(R.id.tv_alert_desc);
        Button btn_alert_cancel = (Button) dialogView.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok = (Button) dialogView.findViewById(R.id.btn_alert_ok);

        // Title and button labels are fixed here; the body text comes from the
        // agreement_tip_content resource.
        tv_alert_title.setText("用户协议及隐私协议");
        tv_alert_content.setText(R.string.agreement_tip_content);
        btn_alert_cancel.setText("不同意");
        btn_alert_ok.setText("同意");
        //协议
        SpannableString spannableDesc = new SpannableString(context.getResources().getString(R.string.agreement_tip_desc));
        spannableDesc.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                CommonUtils.turnWebView(context, Api.URL_USER_AGREEMENT, "用户协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.color_user_agreement));
                ds.setUnderlineText(false);
            }
        }, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Second link in the same string, opening the privacy page with the same colour and no
        // underline.
        spannableDesc.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                CommonUtils.turnWebView(context, Api.URL_USER_PRIVACY, "隐私协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.color_user_agreement));
                ds.setUnderlineText(false);
            }
        }, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // As in the single-link dialog, the movement method on the next line is what makes both
        // spans react to taps.
        tv_alert_desc.append(spannableDesc);
        tv_alert_desc.setMovementMethod(LinkMovementMethod.getInstance());

        btn_alert_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            onCancel.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        btn_alert_ok.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }

    /**
     * 显示非会员提示弹窗
     *
     * @param context  上下文
     * @param content  内容
     * @param onConfirm 确定监听
     * @return
     */
    public synchronized static AlertDialog showDialogNotVip(Context context, String content, DialogInterface.OnClickListener onConfirm) {
        // Reuses the delete-address layout with content as the message; cancel only dismisses.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_delete_address, null);
        TextView tv_alert_content = (TextView) dialogView.findViewById(R.id.tv_alert_content);
        Button btn_alert_cancel = (Button) dialogView.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok = (Button) dialogView.findViewById(R.id.btn_alert_ok);

        tv_alert_content.setText(content);

        btn_alert_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btn_alert_ok.setOnClickListener(v -> {
            // Here the listener runs before dismiss(), so it can still use the showing dialog.
            onConfirm.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            dialog.dismiss();
        });
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }

    /**
     * 再次提示用户协议和隐私协议
     *
     * @param context   上下文
     * @param onCancel 取消监听
     * @param onConfirm 确定监听
     * @return
     */
    public synchronized static AlertDialog showDialogAgreementTipAgain(Context context, DialogInterface.OnClickListener onCancel, DialogInterface.OnClickListener onConfirm) {
        // Same layout and flow as showDialogAgreementTip, with its own title, body resource and a
        // 仍不同意 cancel label.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_agreement_tip, null);
        TextView tv_alert_content = (TextView) dialogView.findViewById(R.id.tv_alert_content);
        TextView tv_alert_desc = (TextView) dialogView.findViewById(R.id.tv_alert_desc);
        TextView tv_alert_title = (TextView) dialogView.findViewById(R.id.tv_alert_title);
        Button btn_alert_cancel = (Button) dialogView.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok = (Button) dialogView.findViewById(R.id.btn_alert_ok);

        tv_alert_title.setText("温馨提示");
        tv_alert_content.setText(R.string.agreement_tip_content_again);
        btn_alert_cancel.setText("仍不同意");
        btn_alert_ok.setText("同意");
        //协议
        SpannableString spannableDesc = new SpannableString(context.getResources().getString(R.string.agreement_tip_desc_again));
        spannableDesc.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                CommonUtils.turnWebView(context, Api.URL_USER_AGREEMENT, "用户协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.color_user_agreement));
                ds.setUnderlineText(false);
            }
        }, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableDesc.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                CommonUtils.turnWebView(context, Api.URL_USER_PRIVACY, "隐私协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.color_user_agreement));
                ds.setUnderlineText(false);
            }
        }, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_alert_desc.append(spannableDesc);
        tv_alert_desc.setMovementMethod(LinkMovementMethod.getInstance());

        btn_alert_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            onCancel.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        btn_alert_ok.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }

    /**
     * 显示取消警告提示弹窗
     *
     * @param context  上下文
     * @param onConfirm 确定监听
     * @return
     */
    public synchronized static AlertDialog showDialogCancelWarning(Context context, DialogInterface.OnClickListener onConfirm) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_common_tip, null);
        TextView tv_alert_title = (TextView) dialogView.findViewById(R.id.tv_alert_title);
        TextView tv_alert_content = (TextView) dialogView.findViewById(R.id.tv_alert_content);
        Button btn_alert_cancel = (Button) dialogView.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok = (Button) dialogView.findViewById(R.id.btn_alert_ok);

        // All texts are fixed; cancel only dismisses, and only confirming reaches onConfirm.
        tv_alert_title.setText("温馨提示");
        tv_alert_content.setText("确认消除警告后，DOU+页面将不再显示警告");
        btn_alert_cancel.setText("我知道了");
        btn_alert_ok.setText("确认消除");

        // The buttons are looked up again by id; these are the same views whose labels were set
        // just above.
        dialogView.findViewById(R.id.btn_alert_cancel).setOnClickListener((v) -> {
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.btn_alert_ok).setOnClickListener((v) -> {
            dialog.dismiss();
            onConfirm.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }

    /**
     * 显示取消关注提示弹窗
     *
     * @param context  上下文
     * @param onCancel 取消监听
     * @param onConfirm 确定监听
     * @return
     */
    public synchronized static AlertDialog showDialogCancelFollow(Context context, DialogInterface.OnClickListener onCancel, DialogInterface.OnClickListener onConfirm) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_common_tip, null);
        TextView tv_alert_title = (TextView) dialogView.findViewById(R.id.tv_alert_title);
        TextView tv_alert_content = (TextView) dialogView.findViewById(R.id.tv_alert_content);
        Button btn_alert_cancel = (Button) dialogView.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok = (Button) dialogView.findViewById(R.id.btn_alert_ok);

        // Fixed wording for the unfollow prompt; both buttons dismiss and then report NEGATIVE or
        // POSITIVE.
        tv_alert_title.setText("温馨提示");
        tv_alert_content.setText("确定取消对该用户的关注吗？取消后将不能查看Ta的数据");
        btn_alert_cancel.setText("取消");
        btn_alert_ok.setText("确认");

        dialogView.findViewById(R.id.btn_alert_cancel).setOnClickListener((v) -> {
            dialog.dismiss();
            onCancel.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        dialogView.findViewById(R.id.btn_alert_ok).setOnClickListener((v) -> {
            dialog.dismiss();
            onConfirm.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }

    /**
     * 显示会员到期提示弹窗
     *
     * @param context  上下文
     * @param title    标题
     * @param content  内容
     * @param cancelText
     * @param okText
     * @param onCancel 取消监听
     * @param onConfirm 确定监听
     * @return
     */
    public synchronized static AlertDialog showDialogVipTimeout(Context context, final String title, final String content, String cancelText, String okText,
                                                                DialogInterface.OnClickListener onCancel, DialogInterface.OnClickListener onConfirm) {
        // Builds the fixed-text dialog first, which is already showing with its content installed,
        // and then overwrites its texts. dialog.findViewById works here only because
        // setContentView has already run inside that call.
        final AlertDialog dialog = showDialogVipTimeout(context,onCancel,onConfirm);
        TextView tv_alert_title = (TextView) dialog.findViewById(R.id.tv_alert_title);
        TextView tv_alert_content = (TextView) dialog.findViewById(R.id.tv_alert_content);
        Button btn_alert_cancel = (Button) dialog.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok = (Button) dialog.findViewById(R.id.btn_alert_ok);
        // No empty checks here: each argument replaces the default wording directly, so a null
        // leaves that view blank.
        tv_alert_title.setText(title);
        tv_alert_content.setText(content);
        btn_alert_cancel.setText(cancelText);
        btn_alert_ok.setText(okText);

        return dialog;
    }

    /**
     * 显示会员到期提示弹窗
     *
     * @param drawable  头部图标
     * @param content   内容
     * @param cancelText
     * @param okText
     * @param onCancel 取消监听
     * @param onConfirm 确定监听
     * @return
     */
    public synchronized static AlertDialog showDialogNewVipTimeout(int drawable,String content, String cancelText, String okText,
                                                                DialogInterface.OnClickListener onCancel, DialogInterface.OnClickListener onConfirm) {

        // Uses the same top-activity host lookup as the context-free showDialogCommon, with the
        // same non-empty list requirement.
        List<Activity> activities = SuperApp.getActivities();
        Activity activity = activities.get(activities.size() - 1);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Not cancelable, so Back and taps outside the window do not close it; only the callers
        // can.
        builder.setCancelable(false);
        View dialogView = View.inflate(activity, R.layout.alert_dialog_new_vip_timeout_tip, null);
        final AlertDialog dialog = builder.create();
        ImageView iv_head_icon = dialogView.findViewById(R.id.iv_head_icon);
        TextView tv_content = dialogView.findViewById(R.id.tv_content);
        TextView btn_alert_cancel = (TextView) dialogView.findViewById(R.id.btn_alert_cancel);
        TextView btn_alert_ok = (TextView) dialogView.findViewById(R.id.btn_alert_ok);
        btn_alert_cancel.setText(cancelText);
        btn_alert_ok.setText(okText);
        tv_content.setText(content);
        // drawable is a resource id, applied with setImageResource.
        iv_head_icon.setImageResource(drawable);

        // Neither branch dismisses: both listeners receive which = 0 and must close the dialog
        // themselves, and a tap is told apart only by which listener is called.
        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.btn_alert_cancel:
                    onCancel.onClick(dialog, 0);
                    break;
                case R.id.btn_alert_ok:
                    onConfirm.onClick(dialog, 0);
                    break;
            }
        };
        btn_alert_cancel.setOnClickListener(onClickListener);
        btn_alert_ok.setOnClickListener(onClickListener);
        setDialogStyle(activity, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }
    /**
     * 显示会员到期提示弹窗
     *
     * @param context  上下文
     * @param onCancel 取消监听
     * @param onConfirm 确定监听
     * @return
     */
    public synchronized static AlertDialog showDialogVipTimeout(Context context,
                                                                DialogInterface.OnClickListener onCancel, DialogInterface.OnClickListener onConfirm) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_common_tip, null);
        TextView tv_alert_title = (TextView) dialogView.findViewById(R.id.tv_alert_title);
        TextView tv_alert_content = (TextView) dialogView.findViewById(R.id.tv_alert_content);
        Button btn_alert_cancel = (Button) dialogView.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok = (Button) dialogView.findViewById(R.id.btn_alert_ok);

        // Fixed renewal wording and labels; the 6-argument overload reuses this dialog and swaps
        // in its own texts.
        tv_alert_title.setText("温馨提示");
        tv_alert_content.setText("会员快到期了，到期之后无法查看数据。是否前往续费");
        btn_alert_cancel.setText("我再看看");
        btn_alert_ok.setText("前往续费");

        dialogView.findViewById(R.id.btn_alert_cancel).setOnClickListener((v) -> {
            dialog.dismiss();
            onCancel.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        dialogView.findViewById(R.id.btn_alert_ok).setOnClickListener((v) -> {
            dialog.dismiss();
            onConfirm.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }

    /**
     * 通用显示弹窗
     *
     * @param context   上下文
     * @param title     标题
     * @param cancelable 设置可点外部取消
     * @param content     content
     * @param okText     okText
     * @param cancelText    cancelText
     * @param onConfirm okButtonListener
     * @param onCancel cancelButtonListener
     * @return
     */
    public synchronized static AlertDialog showDialogCommon(Context context, boolean cancelable,final String title, final String content, String okText, String cancelText,
                                                                DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // When cancelable is false, neither Back nor a tap outside closes the dialog, because
        // Dialog checks this flag for both.
        builder.setCancelable(cancelable);
        final AlertDialog dialog = builder.create();
        // Note the parameter order in this overload: okText comes before cancelText and onConfirm
        // before onCancel, the reverse of the other showDialogCommon overloads.
        View dialogView = View.inflate(context, R.layout.alert_dialog_common_tip, null);
        TextView tv_alert_title = (TextView) dialogView.findViewById(R.id.tv_alert_title);
        TextView tv_alert_content = (TextView) dialogView.findViewById(R.id.tv_alert_content);
        Button btn_alert_cancel = (Button) dialogView.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok = (Button) dialogView.findViewById(R.id.btn_alert_ok);

        // No empty checks or default labels here: null texts leave those views empty.
        tv_alert_title.setText(title);
        tv_alert_content.setText(content);
        btn_alert_cancel.setText(cancelText);
        btn_alert_ok.setText(okText);

        dialogView.findViewById(R.id.btn_alert_ok).setOnClickListener((v) -> {
            dialog.dismiss();
            onConfirm.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        dialogView.findViewById(R.id.btn_alert_cancel).setOnClickListener((v) -> {
            dialog.dismiss();
            onCancel.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }
    /**
     * 通用显示弹窗
     *
     * @param context   上下文
     * @param title     标题
     * @param cancelable 设置可点外部取消
     * @param content     content
     * @param okText     okText
     * @param onConfirm okButtonListener
     * @return
     */
    public synchronized static AlertDialog showDialogOneButtonCommon(Context context, boolean cancelable,final String title, final String content, String okText, DialogInterface.OnClickListener onConfirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Same cancelable rule as the two-button version, with a single-button layout.
        builder.setCancelable(cancelable);
        final AlertDialog dialog = builder.create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_one_button_tip, null);
        TextView tv_alert_title = (TextView) dialogView.findViewById(R.id.tv_alert_title);
        TextView tv_alert_content = (TextView) dialogView.findViewById(R.id.tv_alert_content);
        Button btn_alert_ok = (Button) dialogView.findViewById(R.id.btn_alert_ok);

        // Title, content and button label are taken as given, with no defaults for null or empty
        // values.
        tv_alert_title.setText(title);
        tv_alert_content.setText(content);
        btn_alert_ok.setText(okText);

        dialogView.findViewById(R.id.btn_alert_cancel).setOnClickListener((v) -> {
            dialog.dismiss();
            onConfirm.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }



    /**
     * 商品下载
     *
     * @param context   上下文
     * @param title     标题
     * @param onCancel 取消监听
     * @param onConfirm 确定监听
     * @return
     */
    public synchronized static AlertDialog showCommodityDownload(Context context, String title, List<Map<String, String>> data, String okText, String cancelText,
                                                                        DialogInterface.OnClickListener onCancel, DialogInterface.OnClickListener onConfirm,
                                                                        BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        // Both formats are created per call and captured by the adapter, which uses them while
        // binding rows on the UI thread.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable: only the close icon, a row tap or the caller's own code closes this
        // dialog.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_commodity_download, null);
        dialogView.findViewById(R.id.im_close).setOnClickListener(v -> {
            dialog.dismiss();
        });
        RecyclerView list = dialogView.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Each row is a Map read by the keys createTime, videoType, auditStatus and
        // downloadStatus; a missing key reads as null and falls into the default branches below.
        BaseQuickAdapter<Map<String,String>,BaseViewHolder> adapter = new BaseQuickAdapter<Map<String,String>,BaseViewHolder>(R.layout.item_downloa_list,data) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Map<String,String> item) {
                String createTime = item.get("createTime");
                try {
                    // createTime must match yyyy-MM-dd HH:mm:ss and is shown as month-day
                    // hour:minute, dropping the year and seconds. On a ParseException the time
                    // text is left as it was, which in a recycled row may be an earlier row's
                    // time.
                    Date parse = sdf.parse(createTime);
                    helper.setText(R.id.time,sdf2.format(parse));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // videoType "0" gives 免费 on the light background with grey text; any other value,
                // or a missing key, gives 付费 with red text.
                helper.setText(R.id.tv_price,TextUtils.equals(item.get("videoType"),"0")?"免费":"付费");
                helper.setBackgroundRes(R.id.tv_price,TextUtils.equals(item.get("videoType"),"0")?R.drawable.shape_fff6f6ff:R.drawable.shape_adacacff);
                helper.setTextColor(R.id.tv_price, Color.parseColor(TextUtils.equals(item.get("videoType"),"0")?"#ADACAC":"#F95C5E"));
                // videoType "2" overrides the audit state and shows 无需发布 whatever auditStatus
                // holds.
                if (TextUtils.equals(item.get("videoType"),"2")){
                    helper.setText(R.id.tv_pub_state,"无需发布");
                    helper.setTextColor(R.id.tv_pub_state,Color.parseColor("#4B4B4B"));
                }else {
                    // auditStatus "0", "1" and "2" map to 审核中, 成功 and 失败. Any other value leaves
                    // tv_pub_state unchanged, so a recycled row may keep the previous row's label.
                    if (TextUtils.equals(item.get("auditStatus"),"0")){
                        helper.setText(R.id.tv_pub_state,"审核中");
                        helper.setTextColor(R.id.tv_pub_state,Color.parseColor("#366AFF"));
                    }else if (TextUtils.equals(item.get("auditStatus"),"1")){
                        helper.setText(R.id.tv_pub_state,"成功");
                        helper.setTextColor(R.id.tv_pub_state,Color.parseColor("#37A82B"));
                    }else if (TextUtils.equals(item.get("auditStatus"),"2")){
                        helper.setText(R.id.tv_pub_state,"失败");
                        helper.setTextColor(R.id.tv_pub_state,Color.parseColor("#F95C5E"));
                    }
                }
                // downloadStatus "0" gives 未下载 in dark grey; anything else, including null, gives
                // 已下载 in orange.
                helper.setText(R.id.tv_download_state,TextUtils.equals(item.get("downloadStatus"),"0")?"未下载":"已下载");
                helper.setTextColor(R.id.tv_download_state,Color.parseColor(TextUtils.equals(item.get("downloadStatus"),"0")?"#4B4B4B":"#FF8F1F"));
                // Marks the publish-state label as a child click target, handled by the item child
                // listener set below.
                helper.addOnClickListener(R.id.tv_pub_state);
            }
        };
        list.setAdapter(adapter);
        TextView tv_alert_title = (TextView) dialogView.findViewById(R.id.tv_alert_title);
        Button btn_alert_cancel = (Button) dialogView.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok = (Button) dialogView.findViewById(R.id.btn_alert_ok);

        tv_alert_title.setText(title);
        btn_alert_cancel.setText(cancelText);
        // Neither button dismisses; both callbacks get which = 0, and the caller decides whether
        // to close.
        btn_alert_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel.onClick(dialog, 0);
            }
        });
        btn_alert_ok.setText(okText);
        btn_alert_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm.onClick(dialog, 0);
            }
        });
        // A row tap and a tap on the publish-state label both go to the same onItemClickListener
        // with the tapped view and position, then dismiss. The view argument tells the caller
        // which was tapped.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener.onItemClick(adapter,view,position);
                dialog.dismiss();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener.onItemClick(adapter,view,position);
                dialog.dismiss();
            }
        });
        // Sizes the window itself instead of calling setDialogStyle: full-screen attributes and a
        // transparent background first, then after show() a fixed 290 × 290 dp box via setLayout,
        // which replaces the width and height set here.
        WindowManager.LayoutParams params =dialog.getWindow().getAttributes();
        params.width =  QMUIDisplayHelper.getScreenWidth(context);
        params.height = QMUIDisplayHelper.getScreenHeight(context);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.getWindow().setLayout(QMUIDisplayHelper.dp2px(context,290), QMUIDisplayHelper.dp2px(context,290));
        // As elsewhere, the content goes in after show() so the dialog's own setup does not
        // replace it.
        dialog.setContentView(dialogView);
        return dialog;
    }

    public synchronized static AlertDialog showDialogHelpDesc(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_help_desc2, null);
        // Static help content; the only control is the close icon, and no listener is involved.
        dialogView.findViewById(R.id.iv_cancel).setOnClickListener(v -> dialog.dismiss());
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }

    public synchronized static AlertDialog showDialogHelpTip(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_help_desc1, null);
        dialogView.findViewById(R.id.iv_cancel).setOnClickListener(v -> dialog.dismiss());
        TextView tv1 = dialogView.findViewById(R.id.tv1);
        TextView tv2 = dialogView.findViewById(R.id.tv2);
        TextView tv3 = dialogView.findViewById(R.id.tv3);
        TextView tv4 = dialogView.findViewById(R.id.tv4);
        // A single bold StyleSpan instance is attached to each of the four strings, always from
        // index 0 to just after the equals sign.
        StyleSpan redSpan = new StyleSpan(Typeface.BOLD);
        SpannableString string1 = new SpannableString("播放转化率= 总订单量/总播放量");
        // 播放转化率= is 6 characters, so 0–6 bolds the label and the equals sign.
        string1.setSpan(redSpan,0,6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv1.setText(string1);
        SpannableString string2 = new SpannableString("ROI比例= DOU+投放总金额:预估收入");
        // ROI比例= is also 6 characters: three Latin letters, two CJK characters and the equals
        // sign.
        string2.setSpan(redSpan,0,6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv2.setText(string2);
        SpannableString string3 = new SpannableString("DOU+订单盈亏= DOU+投放时间内预估收入-投放总金额");
        // DOU+订单盈亏= is 9 characters: 4 for DOU+, 4 CJK characters and the equals sign.
        string3.setSpan(redSpan,0,9,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv3.setText(string3);
        SpannableString string4 = new SpannableString("自然订单盈亏= 非DOU+投放时间预估收入");
        // 自然订单盈亏= is 7 characters; if a label's wording changes, its end index must change with
        // it.
        string4.setSpan(redSpan,0,7,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv4.setText(string4);
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }

    /**
     * 绑定团队
     */
    public synchronized static AlertDialog showDialogBindingGroup(Context context, String imageUrl, String name, String desc, DialogInterface.OnClickListener onCancel, DialogInterface.OnClickListener onConfirm) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View dialogView = View.inflate(context, R.layout.alert_dialog_binding_group, null);
        TextView tv_group_name = dialogView.findViewById(R.id.tv_group_name);
        ImageView iv_group = dialogView.findViewById(R.id.iv_group);
        TextView tv_alert_content = (TextView) dialogView.findViewById(R.id.tv_alert_content);
        // The image is circle-cropped through Glide request options; the login mipmap is handed to
        // the returned target's onLoadFailed right after the request starts.
        ImageUtils.getDefaultImageLoader().load(imageUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_group)
                .onLoadFailed(App.getAppContext().getDrawable(R.mipmap.login));
        tv_group_name.setText(name);
        // desc sits inside 【】 after six lead characters, so the span from 6 to length − 2 covers
        // 【desc】 and skips the trailing 吗?. Example: desc "ABC" gives 13 characters, and 6–11
        // colours 【ABC】.
        SpannableString spannableDesc = new SpannableString(String.format("确定绑定团队【%s】吗?",desc));
        SpannableString spannableString = new SpannableString(spannableDesc);
        // The ClickableSpan is used only to colour the team name; onClick is empty, and no
        // movement method is set on this TextView.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.color_f7474a));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        }, 6, spannableDesc.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_alert_content.append(spannableString);

        dialogView.findViewById(R.id.btn_alert_cancel).setOnClickListener(v -> {
            // The listener runs before dismiss(), so it still sees the dialog showing.
            onCancel.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.btn_alert_ok).setOnClickListener(v -> {
            onConfirm.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            dialog.dismiss();
        });
        setDialogStyle(context, dialog);
        dialog.setContentView(dialogView);
        return dialog;
    }

    /**
     * Dialog设置样式：透明背景，宽290dp，高度自适应
     *
     * @param dialog
     */
    private static void setDialogStyle(Context context, AlertDialog dialog) {
        // Sizing waits for onShow, when the window is live. The screen-sized attributes are then
        // replaced by setLayout with a 290dp width and wrap-content height.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog1) {
                WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
                windowParams.width = QMUIDisplayHelper.getScreenWidth(context);
                windowParams.height = QMUIDisplayHelper.getScreenHeight(context);
                dialog.getWindow().setAttributes(windowParams);
                // A transparent window background leaves only the inflated layout's own background
                // visible, without the default dialog frame.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().setLayout(QMUIDisplayHelper.dp2px(context, 290), ViewGroup.LayoutParams.WRAP_CONTENT);
                // The listener clears itself, so showing the same dialog again after a dismiss
                // does not resize it a second time.
                dialog.setOnShowListener(null);
            }
        });
        // Showing here is why every caller gets back a dialog already on screen and must call
        // setContentView after this returns.
        dialog.show();
    }

    /**
     * 组装HTML
     */
    public static String getHtmlData(String bodyHTML) {
        // The viewport fixes the page to the device width with zoom off; the img rule shrinks wide
        // images to the page width and keeps their aspect ratio through auto height.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + " <style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head><body>";
        String end = "</body></html>";
        // bodyHTML is inserted unescaped between the fixed head and tail, so a null body becomes
        // the text null.
        return head + bodyHTML + end;
    }

    /**
     * As a non-static inner class, creating one needs an enclosing AlertDialogUtils instance;
     * onCreate only delegates to AlertDialog.
     */
    public class AlertDialogFix extends AlertDialog {

        protected AlertDialogFix(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

    }

    /**
     * 显示首次获取视频提示弹窗
     *
     * @param title    标题
     * @param content  内容
     * @param cancelText
     * @param okText
     * @param onGetVideoClick 获取视频监听
     * @return
     */
    public synchronized static AlertDialog showDialogFirstVideoDialog(final String title,
                                                                      final String content,
                                                                      String cancelText,
                                                                      String okText,
                                                                      View.OnClickListener onGetVideoClick) {

        // Uses the same top-activity host lookup and non-empty requirement as the other
        // context-free factories; Back and outside taps are disabled.
        List<Activity> activities = SuperApp.getActivities();
        Activity activity = activities.get(activities.size() - 1);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        View dialogView = View.inflate(activity, R.layout.alert_dialog_first_get_video, null);
        final AlertDialog dialog = builder.create();
        TextView tv_alert_title = (TextView) dialogView.findViewById(R.id.title);
        tv_alert_title.setText(title);
        TextView tv_alert_content = (TextView) dialogView.findViewById(R.id.content);
        tv_alert_content.setText(content);
        Button btn_alert_cancel = (Button) dialogView.findViewById(R.id.iv_free);
        btn_alert_cancel.setText(cancelText);
        Button btn_alert_ok = (Button) dialogView.findViewById(R.id.iv_pay);
        btn_alert_ok.setText(okText);
        View iv_close = dialogView.findViewById(R.id.iv_close);
        // The close icon only dismisses; onGetVideoClick is not told about it.
        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        setDialogStyle(activity, dialog);
        dialog.setContentView(dialogView);

        // One listener serves both buttons: it dismisses, then passes on the tapped View, so the
        // caller tells R.id.iv_free from R.id.iv_pay by v.getId().
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onGetVideoClick.onClick(v);
            }
        };
        btn_alert_cancel.setOnClickListener(onClickListener);
        btn_alert_ok.setOnClickListener(onClickListener);

        return dialog;
    }
}
