/*
 * Lists the user's Taobao affiliate accounts in a pull-to-refresh swipe list and lets them add or
 * remove authorizations. onResume calls autoRefresh, and the refresh listener calls the
 * controller's initData1. The controller answers with setBindList or loadError, and both end the
 * refresh. The local list mirrors the adapter's rows, and the swipe-delete and drag handlers index
 * into it, so it must stay in the adapter's order. Deletion goes through a confirm dialog to the
 * controller's delTaoBao, which then reloads the list.
 */
package com.fenmetra.douzhuan.page.main.mine.taobao;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.page.main.mine.customer.WeChatCustomerActivity;
import com.fenmetra.douzhuan.page.vip.VipActivity;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.UserUtils;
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

public class BindTaoBaoView extends BaseView<BindTaoBaoActivity> {
    @BindView(R.id.attention_appbar_layout)
    QMUITopBarLayout appBarLayout;
    @BindView(R.id.rv_my_attention)
    SwipeRecyclerView rvAttention;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.fl_service_root)
    FrameLayout flServiceRoot;

    /**
     * Kept in the same order as the adapter's rows, because the menu and move callbacks read it by
     * adapter position.
     */
    private List<DouYinScreenBean> list = new ArrayList<>();
    private BindTaoBaoAdapter bindTaoBaoAdapter;
    @Override
    public int setContentLayout() {
        return R.layout.activity_my_attention;
    }



    /**
     * Adds one red delete item on the right side of each row, 70dp wide and as tall as the row.
     */
    private SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        int width = QMUIDisplayHelper.dpToPx(70);
        SwipeMenuItem deleteItem = new SwipeMenuItem(mController)
                .setBackground(R.color.color_f7474a)
                .setTextColor(mController.getResources().getColor(R.color.alivc_white))
                .setText("删除")
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem); // 添加菜单到右侧。
    };
    /**
     * Only right-side menu clicks act. The empty-list guard keeps list.get from throwing when
     * there are no rows.
     */
    private OnItemMenuClickListener mItemMenuClickListener = (menuBridge, adapterPosition) -> {
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
        if(direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            if(list.size()<=0)return;

            DouYinScreenBean bean = list.get(adapterPosition);
            // Only the confirm handler calls delTaoBao with the bean captured from the swiped row.
            AlertDialog dialog = AlertDialogUtils.showDialogCancelWarning(BindTaoBaoView.this.mController, (dialog1, which) -> {
                mController.delTaoBao(bean);
                dialog1.dismiss();
            });
            // The utility's dialog texts are replaced after it returns, so these lookups depend on
            // that dialog's view ids.
            TextView tvTitle = dialog.findViewById(R.id.tv_alert_title);
            TextView tvContent = dialog.findViewById(R.id.tv_alert_content);
            Button btnCancel = dialog.findViewById(R.id.btn_alert_cancel);
            Button btnOk = dialog.findViewById(R.id.btn_alert_ok);
            tvTitle.setText("取消授权");
            tvContent.setText("取消淘宝联盟授权后将无法查看对应抖音号数据，确定要取消授权该账号吗？");
            btnCancel.setText("取消");
            btnOk.setText("确定");

        }

    };

    @Override
    public void onCreated() {
        super.onCreated();
        appBarLayout.setTitle("淘宝联盟授权");
        // Users below VIP level 2 may add only one account. With vipLevel 1 and one account
        // already bound, the VIP prompt appears instead. With vipLevel 2, any number can be added.
        Button mTextView = appBarLayout.addRightTextButton("添加", R.id.item_msg_tv_date);
        mTextView.setTextColor(mController.getResources().getColor(R.color.color_black));
        mTextView.setOnClickListener(v->{
            UserBean userBean = UserUtils.getUserBean();
            // Nothing happens when there is no cached user.
            if(userBean==null)return;

            if(userBean.getUser().getVipLevel()<2 && list.size()>=1){
                AlertDialogUtils.showDialogCommon(mController, true,"权限不足", mController.getResources().getString(R.string.tao_bao_permission_denied),"前往VIP", "取消", (dialog, which) -> {
                    dialog.dismiss();
                    VipActivity.jumpTo2Me();
                }, (dialog, which) -> {
                    dialog.dismiss();
                });
                return;
            }
            WebViewActivity.taoBaoAuthorization(UserUtils.getUserBean().getUser().getUserId());
        });
        // initContent must run first, because it creates bindTaoBaoAdapter, which setEmptyView
        // below needs.
        initContent();
        // Load-more is off, and each refresh replaces the whole list.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            mController.initData1();
        });
        // The adapter shows this view when it has no rows. It offers the same authorization entry
        // as the add button, but without the VIP check.
        View emptyView = mController.getLayoutInflater().inflate(R.layout.empty_view_no_commoditity, null);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        ivEmpty.setImageResource(R.mipmap.empty_douyin_bind_list);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        Button btnEmpty = emptyView.findViewById(R.id.bt_tao_bao);
        btnEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText("您暂无授权淘宝联盟\n快去授权淘宝联盟账号吧");
        btnEmpty.setText("授权淘宝联盟");
        btnEmpty.setOnClickListener(v->{
            WebViewActivity.taoBaoAuthorization(UserUtils.getUserBean().getUser().getUserId());
        });

        bindTaoBaoAdapter.setEmptyView(emptyView);

    }

    private OnItemMoveListener mOnItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // Compares item view types first, so rows of different types are never swapped.
            int fromPosition = srcHolder.getItemViewType();
            int toPosition = targetHolder.getItemViewType();

            if (fromPosition != toPosition) { // 不同Type之间不允许拖拽。
                return false;
            }
            // 真实的Position：通过ViewHolder拿到的position都需要减掉HeadView的数量。
            int fromPosition2 = srcHolder.getAdapterPosition() - rvAttention.getHeaderCount();
            int toPosition2 = targetHolder.getAdapterPosition() - rvAttention.getHeaderCount();
            // Adjacent swaps carry one item along. A move from 0 to 2 swaps (0,1) and then (1,2),
            // so the dragged item lands at 2 and the others shift up by one.
            if (fromPosition2 < toPosition2) {
                for (int i = fromPosition2; i < toPosition2; i++) {
                    Collections.swap(list, i, i + 1);
                }
            } else {
                for (int i = fromPosition2; i > toPosition2; i--) {
                    Collections.swap(list, i, i - 1);
                }
            }
            bindTaoBaoAdapter.notifyItemMoved(fromPosition2, toPosition2);
            return true;// 返回true表示处理了并可以换位置，反正Item会换位置。
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            int adapterPosition = srcHolder.getAdapterPosition(); // 真实的Position：通过ViewHolder拿到的position都需要减掉HeadView的数量。
            int position = adapterPosition - rvAttention.getHeaderCount();
            // With a header present, adapter position 0 is the header itself, so nothing is
            // removed.
            if (rvAttention.getHeaderCount() > 0 && adapterPosition == 0) { // 这里不让它调用Adapter删除的方法。
                return;
            }

            // Only the local list and the adapter change here; nothing is sent to the server.
            list.remove(position);
            bindTaoBaoAdapter.notifyItemRemoved(position);
        }
    };

    /**
     * Wires the adapter and the swipe, menu and move listeners. It must run before setBindList or
     * the empty view touch the adapter.
     */
    private void initContent() {
        bindTaoBaoAdapter = new BindTaoBaoAdapter(list);
        rvAttention.setLayoutManager(new LinearLayoutManager(mController));
        rvAttention.setHasFixedSize(true);
        rvAttention.setOnItemMenuClickListener(mItemMenuClickListener);
        rvAttention.setSwipeMenuCreator(mSwipeMenuCreator);
        rvAttention.setOnItemMoveListener(mOnItemMoveListener);

        bindTaoBaoAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        rvAttention.setAdapter(bindTaoBaoAdapter);
    }

    /**
     * Ends the refresh and replaces the rows with the new result.
     */
    public void setBindList(List<DouYinScreenBean> list) {
        refresh.finishRefresh();
        this.list.clear();
        this.list.addAll(list);
        bindTaoBaoAdapter.replaceData(list);

        // A non-empty list enables swipe delete and hides the service panel. An empty list
        // disables swipe and shows the panel only when the cached settings have personBlank "1";
        // otherwise the panel keeps its current visibility.
        if(list != null && list.size()>0){
            rvAttention.setSwipeItemMenuEnabled(true);
            flServiceRoot.setVisibility(View.GONE);
        }else{
            rvAttention.setSwipeItemMenuEnabled(false);
            SettingBean settingBean = MemoryCacheDou.getObject("settings", SettingBean.class);
            if(settingBean!=null && settingBean.getPersonBlank().equals("1")){
                flServiceRoot.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onResume() {
        // autoRefresh fires the refresh listener, so the list reloads on every call. The null
        // check covers calls made before the views are bound.
        if(refresh!=null)refresh.autoRefresh();
    }

    /**
     * Sets the window's alpha (for example, 1f is opaque) and turns on dimming behind the window.
     */
    private void bgAlpha(float bgAlpha) {
        Window window = mController.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = bgAlpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    /**
     * Only stops the refresh indicator; the rows already shown stay as they are.
     */
    public void loadError() {
        refresh.finishRefresh();
    }

    @OnClick(R.id.tv_service_kefu)
    public void onViewClicked() {
        mController.startActivity(new Intent(mController, WeChatCustomerActivity.class));
    }
}
