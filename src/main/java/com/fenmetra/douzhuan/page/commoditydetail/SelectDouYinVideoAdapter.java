/*
 * Shows a list of videos as cover, title and selection icon, and keeps at most one row selected. A
 * tap reaches onItemClick, which moves selectPosition and rebinds the affected rows; convert then
 * reads selectPosition to pick the icon. setNewData clears the selection whenever the list is
 * replaced, and getSelectData returns the chosen item or null.
 */
package com.fenmetra.douzhuan.page.commoditydetail;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.VideoBean;
import com.fenmetra.douzhuan.utils.ImageUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectDouYinVideoAdapter extends BaseQuickAdapter<VideoBean.VideoListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * The adapter is its own item click listener, so taps reach onItemClick below without outside
     * wiring.
     */
    public SelectDouYinVideoAdapter() {
        super(R.layout.item_select_douyin_layout, new ArrayList());
        setOnItemClickListener(this);
    }


    @Override
    public void setNewData(@Nullable List<VideoBean.VideoListBean> data) {
        super.setNewData(data);
        // A new list makes the old index meaningless, so the selection is cleared; -1 means
        // nothing is selected.
        selectPosition=-1;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoBean.VideoListBean item) {
        int position = helper.getLayoutPosition();
        List<VideoBean.VideoListBean> data = getData();
        // Adds a 13dp bottom margin to the last row of the two-column grid. The last item always
        // gets it, and the second-to-last gets it when the count is even. With 6 items, positions
        // 4 and 5 get it; with 5 items, only position 4 does. Other rows are reset to 0 because
        // recycled views keep their old margins.
        if ((position == data.size() - 2&&data.size()%2==0) || position == data.size() - 1) {
            ((RecyclerView.LayoutParams) helper.itemView.getLayoutParams()).bottomMargin = QMUIDisplayHelper.dp2px(helper.itemView.getContext(), 13);
        } else {
            ((RecyclerView.LayoutParams) helper.itemView.getLayoutParams()).bottomMargin = 0;
        }
        RequestBuilder<Drawable> load = ImageUtils.getDefaultImageLoader().load(item.getCover());
        load.into((ImageView) helper.getView(R.id.colver));
        helper.setText(R.id.name, item.getTitle());
        helper.setImageResource(R.id.select, selectPosition == helper.getLayoutPosition() ? R.mipmap.dou_yin_video_select : R.mipmap.dou_yin_video_unselect);
    }

    /**
     * Selected layout position, or -1 for none; as an int field it holds 0 until setNewData sets
     * -1.
     */
    int selectPosition;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int previousPosition = selectPosition;
        // Tapping the selected row again deselects it. Tapping another row rebinds the old row to
        // clear its icon and then the new one; for example, with 2 selected, tapping 5 redraws
        // rows 2 and 5.
        if (previousPosition == position) {
            selectPosition = -1;
            if (previousPosition != -1) {
                notifyItemChanged(previousPosition);
            }
        } else {
            if (previousPosition != -1) {
                notifyItemChanged(previousPosition);
            }
            selectPosition = position;
            notifyItemChanged(selectPosition);
        }
    }

    public VideoBean.VideoListBean getSelectData() {
        List<VideoBean.VideoListBean> data = getData();
        // Returns null when nothing is selected or the index is outside the current data.
        if (selectPosition>-1&&selectPosition<data.size()){
            return data.get(selectPosition);
        }else {
            return null;
        }
    }
}
