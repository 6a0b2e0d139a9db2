/*
 * Shows the user's saved addresses in a swipeable list and hands add, edit, delete and select
 * actions to the MyAddressActivity controller. The controller pushes fetched addresses into
 * loadData, which refills the shared addressBeans list that the adapter renders and that the move,
 * dismiss and delete handlers also change. The add and edit screens are opened for a result, a
 * swipe-menu delete goes through a confirmation dialog to the controller, and deleteDone then
 * removes the address locally and asks the controller to reload. setSelectMode is an optional
 * extra step that adds a footer button for sending the adapter's data back to the controller.
 */
package com.fenmetra.douzhuan.page.main.mine.address;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.AddressBean;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyAddressView extends BaseView<MyAddressActivity> {


    @BindView(R.id.qtb_about)
    QMUITopBarLayout topBar;
    @BindView(R.id.srv_address)
    SwipeRecyclerView addressRecyclerView;
    private MyAddressAdapter myAddressAdapter;
    private Button rightButton;
    /**
     * The adapter is built on this same list instance, so loadData refills it in place rather than
     * replacing it; the move and dismiss handlers index into it directly.
     */
    List<AddressBean> addressBeans = new ArrayList<>();
    private View viewById;
    AlertDialog alertDialog;
    @Override
    public int setContentLayout() {
        return R.layout.activity_my_address;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        topBar.setTitle("我的地址");
        // Kept as a field so loadData can enable or grey out adding once the address count is
        // known.
        rightButton = topBar.addRightTextButton(R.string.add_address, R.id.tv_logistics_id);
        rightButton.setTextColor(mController.getResources().getColor(R.color.color_2e2e2e));
        rightButton.setTextSize(14);
        rightButton.setOnClickListener(v -> {
            Intent intent = new Intent(mController, AddAddressActivity.class);
            // The empty-view link and the edit action open the same screen with this same request
            // code 7980, so all three return through one result path.
            mController.startActivityForResult(intent, 7980);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mController);
        DefaultItemDecoration mRecycleViewDivider = new DefaultItemDecoration(ContextCompat.getColor(mController, R.color.color_ebebeb), 0,1);
        myAddressAdapter = new MyAddressAdapter(mController, addressBeans);

        // The adapter shows this view while the list is empty, and its link offers the same add
        // flow as the top-bar button.
        View emptyView = mController.getLayoutInflater().inflate(R.layout.empty_view_address, null);
        emptyView.findViewById(R.id.tv_goto_add).setOnClickListener(v -> {
            Intent intent = new Intent(mController, AddAddressActivity.class);
            mController.startActivityForResult(intent, 7980);
        });
        myAddressAdapter.setEmptyView(emptyView);

        addressRecyclerView.setLayoutManager(linearLayoutManager);// 布局管理器。
        addressRecyclerView.addItemDecoration(mRecycleViewDivider);// 添加分割线

        // 设置菜单Item点击监听。
        addressRecyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        // 设置菜单创建器。
        addressRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);

        addressRecyclerView.setOnItemMoveListener(mOnItemMoveListener);
        // Only a click on the edit view acts; the tapped AddressBean goes out as the "obj" extra,
        // so the add screen opens with that address.
        myAddressAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            switch (itemView.getId()) {
                case R.id.tv_address_editor:
                    AddressBean addressBean = myAddressAdapter.getData().get(position);
                    Intent intent = new Intent(mController, AddAddressActivity.class);
                    intent.putExtra("obj", addressBean);
                    mController.startActivityForResult(intent, 7980);
                    break;
            }
        });
        addressRecyclerView.setAdapter(myAddressAdapter);
    }

    /**
     * Refreshes the list first, then applies a cap of five: with 4 addresses the add button stays
     * enabled and dark, with 5 or more it is disabled and grey. Swipe menus are switched on only
     * when at least one address exists, so an empty list cannot be swiped.
     */
    public void loadData(List<AddressBean> dis) {
        addressBeans.clear();
        addressBeans.addAll(dis);
        myAddressAdapter.notifyDataSetChanged();
        if (dis == null || dis.size() < 5) {
            rightButton.setEnabled(true);
            rightButton.setTextColor(mController.getResources().getColor(R.color.color_2e2e2e));
        } else {
            rightButton.setEnabled(false);
            rightButton.setTextColor(Color.parseColor("#8E8E8E"));
        }
        if (dis != null && dis.size() > 0) {
            addressRecyclerView.setSwipeItemMenuEnabled(true);
        } else {
            addressRecyclerView.setSwipeItemMenuEnabled(false);
        }

    }

    /**
     * Switches the adapter to type 1 and adds a footer button that starts unselected and is passed
     * to the adapter. A click sends the adapter's whole current data list to the controller.
     */
    public void setSelectMode() {
        View footView = View.inflate(mController, R.layout.foot_address, null);
        myAddressAdapter.setFooterView(footView);
        myAddressAdapter.setType(1);
        viewById = footView.findViewById(R.id.bt_select_address);
        viewById.setSelected(false);

        viewById.setOnClickListener(
                v->mController.sendAddress(myAddressAdapter.getData())
        );
        myAddressAdapter.setButton(viewById);
    }


    /**
     * 设置菜单创建器。
     */
    private SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // The 70 dp width is converted to pixels for the menu item, and its height fills the row;
        // every view type gets this single delete item on the right.
        int width = QMUIDisplayHelper.dpToPx(70);
        SwipeMenuItem deleteItem = new SwipeMenuItem(mController).setBackground(R.color.color_f7474a)
                .setImage(R.mipmap.address_delet)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
    };


    /**
     * Item的Menu点击。
     */
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // 先关闭菜单。
            menuBridge.closeMenu();

            // 左侧还是右侧菜单。
            int direction = menuBridge.getDirection();
            menuBridge.getPosition();
            // Only the right-side menu is handled. The position indexes addressBeans directly, and
            // confirming the dialog only asks the controller to delete; the local list changes
            // later in deleteDone.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                AddressBean addressBean = addressBeans.get(position);
                alertDialog = AlertDialogUtils.showDialogDeleteAddress(mController, (dialog, which) -> {
                    mController.deleteAddress(addressBean);
                    dialog.dismiss();
                });

            }
        }
    };
    OnItemMoveListener mOnItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // A row cannot be dropped onto a row of a different view type, such as the footer.
            if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) return false;

            // Adapter positions include any header rows, so the header count is subtracted to get
            // indexes into addressBeans.
            final int fromPosition = srcHolder.getAdapterPosition() - addressRecyclerView.getHeaderCount();
            final int toPosition = targetHolder.getAdapterPosition() - addressRecyclerView.getHeaderCount();

            // Adjacent swaps move the dragged item and shift the rows in between by one; moving
            // from 0 to 2 in [A,B,C] swaps (0,1) then (1,2), giving [B,C,A].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(addressBeans, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(addressBeans, i, i - 1);
                }
            }
            myAddressAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            // 侧滑删除，可以使用。
            int position = srcHolder.getAdapterPosition();
            // Despite its name, this holds the list index after header rows are removed.
            int headerCount = position - addressRecyclerView.getHeaderCount();
            if (addressRecyclerView.getHeaderCount() > 0 && position == 0) {
                Toast.makeText(mController, "HeaderView被删除。", Toast.LENGTH_SHORT).show();
            } else {
                addressBeans.remove(headerCount);
                myAddressAdapter.notifyItemRemoved(headerCount);
                Toast.makeText(mController, "现在的第" + headerCount + "条被删除。", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Removes the address by equality, redraws, and then asks the controller to reload the list
     * from its source.
     */
    public void deleteDone(AddressBean addressBean) {
        addressBeans.remove(addressBean);
        myAddressAdapter.notifyDataSetChanged();
        mController.load();
    }
}
