/*
 * Shows the user's bound Douyin accounts in a pull-to-refresh, swipe-to-delete list, and lets the
 * user add an account by app authorization or web authorization. onCreated wires the top-bar add
 * button, the authorization popup, the adapter and the refresh listener. A refresh asks the
 * controller for data through initData1, and setBindList and loadError both end that refresh. The
 * field list is shared by the item click, swipe menu and move handlers, which index it by
 * position, so it must stay aligned with the adapter rows. onResume starts a refresh every time
 * the screen comes back.
 */
package com.fenmetra.douzhuan.page.main.mine.attention;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.douyinapi.DouYinEntryActivity;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.entity.SelectAccountBean;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.page.authdy.DyAuthActivity;
import com.fenmetra.douzhuan.page.main.mine.binddy.BindDYPlusActivity;
import com.fenmetra.douzhuan.page.main.mine.customer.WeChatCustomerActivity;
import com.fenmetra.douzhuan.page.vip.VipActivity;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class MyAttentionView extends BaseView<MyAttentionActivity> {

    @BindView(R.id.attention_appbar_layout)
    QMUITopBarLayout appBarLayout;
    @BindView(R.id.rv_my_attention)
    SwipeRecyclerView rvAttention;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.fl_service_root)
    FrameLayout flServiceRoot;


    /**
     * Cleared and refilled in setBindList rather than reassigned, so the lambdas that read it by
     * position always see the latest rows and the VIP check sees the current count.
     */
    private List<DouYinScreenBean> list = new ArrayList<>();
    private MyAttentionAdapter myAttentionAdapter;
    /**
     * Built once in initPopWindow and reused; it is shown only when both app and scan
     * authorization are enabled.
     */
    private PopupWindow authorizationPopupWindow;
    private TextView authorizationQr;
    private TextView authorizationApp;

    @Override
    public int setContentLayout() {
        return R.layout.activity_my_attention;
    }

    @Override
    public void onResume() {
        // Skips the refresh when the view has not been bound.
        if (refresh != null) {
            refresh.autoRefresh();
        }
    }

    @Override
    public void onCreated() {
        super.onCreated();
        appBarLayout.setTitle(mController.getResources().getString(R.string.bind_dou_yin));
        QMUIAlphaImageButton rightImageButton = appBarLayout.addRightImageButton(R.mipmap.add_attention, R.id.item_msg_tv_date);
        // Users below VIP level 2 may hold at most one bound account: level 1 with one row gets
        // the dialog, while level 1 with no rows, or level 2 with any count, goes on to showPoPub.
        rightImageButton.setOnClickListener(v -> {
            UserBean userBean = UserUtils.getUserBean();
            if (userBean == null) return;
            int level = userBean.getUser().getVipLevel();
            if (level < 2 && list.size() >= 1) {
                AlertDialogUtils.showDialogCommon(
                        mController,
                        true,
                        "权限不足",
                        mController.getResources().getString(R.string.permission_denied),
                        "前往VIP",
                        "取消",
                        (dialog, which) -> {
                            dialog.dismiss();
                            // This screen closes after the VIP page opens.
                            VipActivity.jumpTo2Me();
                            mController.finish();
                        },
                        (dialog, which) -> {
                            dialog.dismiss();
                        });
            } else {
                showPoPub(rightImageButton);
            }
        });
        // initPopWindow must run first because showPoPub changes the popup's text views, and
        // initContent must run before initEmptyView, which attaches the empty view to the adapter
        // created here.
        initPopWindow();
        initContent();
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            mController.initData1();
        });
        initEmptyView();
    }

    /**
     * Picks the authorization route from the controller's settings: missing settings show an
     * error, douyinAuth "0" opens DyAuthActivity, app and scan both "1" show the popup, only app
     * goes straight to app(), only scan goes to web(), and neither shows an unavailable message.
     */
    private void showPoPub(QMUIAlphaImageButton rightImageButton) {
        if (mController.settingBean == null) {
            showErrorMessage(mController.getString(R.string.setting_missing));
            return;
        }
        if (mController.settingBean.getDouyinAuth().equals("0")) {
            mController.startActivity(new Intent(mController.getBaseContext(), DyAuthActivity.class));
            return;
        }
        if (TextUtils.equals(mController.settingBean.getDouyinAuthApp(), "1") || TextUtils.equals(mController.settingBean.getDouyinAuthScan(), "1")) {
            if (TextUtils.equals(mController.settingBean.getDouyinAuthApp(), "1")) {
                authorizationApp.setVisibility(View.VISIBLE);
                if (TextUtils.equals(mController.settingBean.getDouyinAuthScan(), "1")) {
                    authorizationQr.setVisibility(View.VISIBLE);
                    // Places the popup's left edge 155dp from the right screen edge, which leaves
                    // about 18dp beside the 137dp popup; for example, a 1080px screen at 3x
                    // density gives x = 1080 - 465 = 615.
                    int x = QMUIDisplayHelper.getScreenWidth(mController.getApplicationContext()) - QMUIDisplayHelper.dpToPx(155);
                    //判断需要向上偏移的高度
                    int y = appBarLayout.getHeight() - QMUIDisplayHelper.dpToPx(18);
                    // Dims the activity to 30% before the popup shows; the dismiss listener
                    // restores full opacity.
                    bgAlpha(0.3f);
                    authorizationPopupWindow.showAtLocation(rightImageButton, Gravity.TOP | Gravity.START, x, y);
                } else {
                    authorizationQr.setVisibility(View.GONE);
                    app();
                }
            } else {
                authorizationApp.setVisibility(View.GONE);
                web();
            }
        } else {
            showMessage("此功能暂时不可用~");
        }
    }

    private void initPopWindow() {
        // Inflated with no parent because the popup window supplies its own container.
        View authorizationPopup = LayoutInflater.from(mController).inflate(R.layout.pop_dou_yin, null);
        authorizationQr = authorizationPopup.findViewById(R.id.tv_qr_code);
        authorizationApp = authorizationPopup.findViewById(R.id.tv_app_code);
        authorizationQr.setOnClickListener(v -> {
            authorizationPopupWindow.dismiss();
            web();
        });
        authorizationApp.setOnClickListener(v -> {
            authorizationPopupWindow.dismiss();
            app();
        });
        //参数为1.弹出View 2.宽 3.高
        authorizationPopupWindow = new PopupWindow(authorizationPopup, QMUIDisplayHelper.dpToPx(137), ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击外部可关闭弹窗
        authorizationPopupWindow.setOutsideTouchable(true);
        // Runs on every close, including outside touches, so the dimming never stays behind.
        authorizationPopupWindow.setOnDismissListener(() -> bgAlpha(1));
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void bgAlpha(float alpha) {
        Window window = mController.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(layoutParams);
    }

    private void web() {
        WebViewActivity.DouyinAuthorization();
    }

    private void app() {
        // Starts Douyin SDK authorization and handles only responses of type 2, which are
        // authorization results.
        DouYinEntryActivity.authorize(mController, new DouYinEntryActivity.FixDouYinCallback() {
            @Override
            public void callback(BaseResp response) {
                // 2 为授权类型的回调
                if (response.getType() == 2) {
                    Authorization.Response resp = (Authorization.Response) response;
                    if (response.isSuccess()) {
                        //授权成功
                        Timber.e("response.authCode = %s", resp.authCode);
                        // Sends the auth code to the server, bound to the controller's lifecycle
                        // so the result is dropped once the screen is gone, then broadcasts the
                        // tagged event to other subscribers.
                        Model.douyinSdk(resp.authCode)
                                .compose(mController.bindToLifecycle())
                                .subscribe(new ApiCallback<Boolean>() {
                                    @Override
                                    public void onResult(Boolean success) {
                                        EventBus.getDefault().post(new SelectAccountBean(), "event_update_authorize");
                                        showToastMessage("授权成功~");
                                    }
                                });
                    } else {
                        // Only -1 and -2 produce a message; any other error code is ignored
                        // silently.
                        switch (response.errorCode) {
                            case -1: {
                                showErrorMessage("未知错误~");
                                break;
                            }
                            case -2: {
                                showErrorMessage("取消授权~");
                                break;
                            }
                            default:
                        }
                    }
                }
            }
        });
    }

    private void initEmptyView() {
        View empty = mController.getLayoutInflater().inflate(R.layout.empty_view_no_commoditity, null);
        ImageView imageView = empty.findViewById(R.id.iv_empty);
        imageView.setImageResource(R.mipmap.empty_douyin_bind_list);
        TextView textView = empty.findViewById(R.id.tv_empty);
        SpannableString ss = new SpannableString("您暂未授权抖音账号\n点击右上角  进行授权");
        // Characters 0–8 are the first line and 9 is the newline, so span 16–17 is the second of
        // the two spaces after 点击右上角, and the add icon is drawn in that gap; editing the text
        // shifts these indices.
        ss.setSpan(new ImageSpan(mController, R.mipmap.add_attention), 16, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        myAttentionAdapter.setEmptyView(empty);
    }

    private void initContent() {
        // The adapter gets the same list instance this class indexes.
        myAttentionAdapter = new MyAttentionAdapter(list);
        rvAttention.setLayoutManager(new LinearLayoutManager(mController));
        rvAttention.setHasFixedSize(true);
        rvAttention.setOnItemMenuClickListener(mItemMenuClickListener);
        rvAttention.setSwipeMenuCreator(mSwipeMenuCreator);
        rvAttention.setOnItemMoveListener(mOnItemMoveListener);
        myAttentionAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mController, BindDYPlusActivity.class);
            // Passes the tapped row object to the detail page under "intent_bind_plus".
            intent.putExtra("intent_bind_plus", list.get(position));
            mController.startActivity(intent);
        });
        rvAttention.setAdapter(myAttentionAdapter);
    }

    /**
     * 创建菜单，右侧一个删除项。
     */
    private SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // Each row gets one full-height, 70dp-wide red delete button in its right menu.
        int width = QMUIDisplayHelper.dpToPx(70);
        SwipeMenuItem deleteItem = new SwipeMenuItem(mController)
                .setBackground(R.color.color_f7474a)
                .setTextColor(mController.getResources().getColor(R.color.alivc_white))
                .setText("删除")
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
    };

    private OnItemMenuClickListener mItemMenuClickListener = (menuBridge, position) -> {
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();
        int adapterPosition = menuBridge.getPosition();
        // Only the right menu has items, so this is the delete path. The delete is delegated to
        // the controller, and the list is not edited here.
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            DouYinScreenBean douYinScreenBean = list.get(position);
            mController.delDouYin(douYinScreenBean);
        }
    };

    private OnItemMoveListener mOnItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // 不同viewType之间不可以移动。
            if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) return false;

            // Subtracting the header count turns adapter positions into list indices.
            int fromPosition = srcHolder.getAdapterPosition() - rvAttention.getHeaderCount();
            int toPosition = targetHolder.getAdapterPosition() - rvAttention.getHeaderCount();
            // Adjacent swaps shift the item one step at a time: moving 1 to 3 swaps (1,2) then
            // (2,3), so the item lands at 3 and rows 2 and 3 move up by one, matching
            // notifyItemMoved.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(list, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(list, i, i - 1);
                }
            }
            myAttentionAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;// 返回true表示处理了并可以换位置，返回false表示你没有处理并不能换位置。
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            // With headers, adapter position 0 is a header and is skipped; otherwise the row at
            // position minus the header count is removed.
            int adapterPosition = srcHolder.getAdapterPosition();
            int position = adapterPosition - rvAttention.getHeaderCount();
            // 有header时，滑动的是header位置则不删除，否则删除对应数据。
            if (rvAttention.getHeaderCount() > 0) { //如果有header
                if (adapterPosition != 0) {// 不是Header，才移除。
                    list.remove(position);
                    myAttentionAdapter.notifyItemRemoved(position);
                }
            } else {//如果没有header
                list.remove(position);
                myAttentionAdapter.notifyItemRemoved(position);
            }
        }
    };

    /**
     * 填充数据
     */
    public void setBindList(List<DouYinScreenBean> list) {
        // Refilling in place keeps the handlers' indices in step with the new rows.
        refresh.finishRefresh();
        this.list.clear();
        this.list.addAll(list);
        myAttentionAdapter.replaceData(list);
        // Swiping is allowed only when there are rows. An empty list shows the service banner only
        // if the cached settings have personBlank "1" and the user has not closed it before.
        if (list != null && list.size() > 0) {
            rvAttention.setSwipeItemMenuEnabled(true);
            flServiceRoot.setVisibility(View.GONE);
        } else {
            rvAttention.setSwipeItemMenuEnabled(false);
            SettingBean settingBean = MemoryCacheDou.getObject("settings", SettingBean.class);
            if (settingBean != null && settingBean.getPersonBlank().equals("1") && !SPUtils.getBooleanValue("sp_user_blank")) {
                flServiceRoot.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only stops the refresh indicator; the rows already shown stay as they were.
     */
    public void loadError() {
        refresh.finishRefresh();
    }


    @OnClick({R.id.iv_close_service, R.id.tv_service_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_service:// 关闭
                // The stored flag keeps setBindList from showing the banner again on later loads.
                SPUtils.putBooleanValue("sp_user_blank", true);
                flServiceRoot.setVisibility(View.GONE);
                break;
            case R.id.tv_service_kefu:// 客服
                mController.startActivity(new Intent(mController, WeChatCustomerActivity.class));
                break;
        }
    }

}
