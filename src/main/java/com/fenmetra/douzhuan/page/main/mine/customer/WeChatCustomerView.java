/*
 * Shows the contact QR image and account text, and lets the user copy the account. setCustomerData
 * stores the record from the controller and fills the image and label. The copy button reads that
 * stored record, so it does nothing until setCustomerData has run. After a copy, a short message
 * is shown and the controller is asked to open the messaging app half a second later.
 */
package com.fenmetra.douzhuan.page.main.mine.customer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.app.App;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

public class WeChatCustomerView extends BaseView<WeChatCustomerActivity> {

    @BindView(R.id.qtb_customer)
    QMUITopBarLayout top_bar;
    @BindView(R.id.iv_customer_img)
    ImageView weChatIma;
    @BindView(R.id.tv_we_chat)
    TextView weChatId;

    /**
     * Null until setCustomerData runs; read by the copy handler to get the account string.
     */
    private JSONObject mWeChatCustomerBean;

    @Override
    public int setContentLayout() {
        return R.layout.activity_wechat_customer;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        top_bar.setTitle("微信客服");
    }

    @OnClick({R.id.bt_copy_we_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_copy_we_chat:
                if (mWeChatCustomerBean != null) {
                    copyTextToSystem(mController.getApplicationContext(), mWeChatCustomerBean.getString("wxAccount"));
                }
                break;


            default:
                break;
        }
    }

    public void setCustomerData(JSONObject data) {
        mWeChatCustomerBean = data;

        // The 15 dp corner radius is converted to pixels for the current screen density before
        // Glide rounds the loaded QR image.
        Glide.with(App.getAppContext()).load(mWeChatCustomerBean.getString("wxQrcode")).apply(RequestOptions.bitmapTransform(new RoundedCorners(QMUIDisplayHelper.dp2px(mController, 15)))).into(weChatIma);

        String weChatWord = mController.getResources().getString(R.string.we_chat);
        // The account is appended after the resource prefix inside a white font tag, so only the
        // account part is recoloured when the HTML is parsed.
        String wordHtml = weChatWord + "<font color=\"#FFFFFF\">" + mWeChatCustomerBean.getString("wxAccount") + "</font>";
        weChatId.setText(Html.fromHtml(wordHtml));
    }

    private void copyTextToSystem(Context context, String originStr) {
        ClipboardManager clipboardManager = null;
        try {
            clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", originStr);
            clipboardManager.setPrimaryClip(clipData);
            showMessage("复制成功");
            // The Handler binds to the calling thread's looper, which is the UI thread for a
            // click, so jumpWechat runs there 500 ms after the copy.
            new Handler().postDelayed(() -> {
                mController.jumpWechat();
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
