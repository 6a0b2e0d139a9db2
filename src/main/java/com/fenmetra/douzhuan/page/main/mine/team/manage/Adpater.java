/*
 * Binds rows of one shared item layout, choosing labels, click targets and image source from the
 * adapter-wide int set through setType. Types 0 and 1 show a TeamMember with two labelled buttons.
 * Type 2 shows a GroupDouYin with one visibility toggle. Taps on the registered buttons reach the
 * adapter's item-child click listener, which the fragment view installs.
 */
package com.fenmetra.douzhuan.page.main.mine.team.manage;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.GroupDouYin;
import com.fenmetra.douzhuan.entity.TeamMember;
import com.fenmetra.douzhuan.utils.ImageUtils;

import java.io.Serializable;

import timber.log.Timber;

public class Adpater extends BaseQuickAdapter<Serializable, BaseViewHolder> {

    /**
     * Default 0. Every row uses this same value, so all items must match its cast: TeamMember for
     * 0 and 1, GroupDouYin for 2. Any other value leaves rows unbound.
     */
    private int type;

    public Adpater() {
        // Passing null data starts the adapter empty until setNewData supplies a list.
        super(R.layout.item_team_manage_item, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Serializable item) {

        if(type==0) {
            TeamMember item1 = (TeamMember) item;
            // addOnClickListener routes taps on this child to the OnItemChildClickListener with
            // the child's id, which is how the listener tells button_1 from button_2.
            helper.setText(R.id.button_1, "拒绝").addOnClickListener(R.id.button_1);
            helper.setText(R.id.button_2, "同意").addOnClickListener(R.id.button_2);
            helper.setText(R.id.name, item1.getUserName());
            // The avatar is circle-cropped by the bitmap transform before it is placed in the icon
            // view.
            ImageUtils.getDefaultImageLoader().load(item1.getUserProfile())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into((ImageView) helper.getView(R.id.icon));
        }else if(type==1) {
            TeamMember item1 = (TeamMember) item;
            helper.setText(R.id.button_1, "踢出").addOnClickListener(R.id.button_1);
            helper.setText(R.id.button_2, "管理").addOnClickListener(R.id.button_2);
            helper.setText(R.id.name, item1.getUserName());
            ImageUtils.getDefaultImageLoader().load(item1.getUserProfile())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into((ImageView) helper.getView(R.id.icon));
        }else if(type==2) {
            GroupDouYin item1 = (GroupDouYin) item;
            // Type 2 rows have a single action, so the first button is removed from the layout.
            helper.getView(R.id.button_1).setVisibility(View.GONE);
            // Label, background and text colour all key off isWatch so they change together; for
            // example, true gives the "#F7474A" outline and text.
            BaseViewHolder button_2 = helper.setText(R.id.button_2,  item1.isWatch()? "可见" :"不可见" );
            TextView button_21 = button_2.getView(R.id.button_2);
            button_21.setBackgroundResource(item1.isWatch()?R.drawable.bg_f7474a_hollow_16dp:R.drawable.bg_bfbfbf_hollow_16dp);
            button_21.setTextColor(Color.parseColor(item1.isWatch()?"#F7474A":"#ff2e2e2e"));
            button_2.addOnClickListener(R.id.button_2);
            helper.setText(R.id.name, item1.getNickname());
            Timber.e("item.getDyAvatar() = %s", item1.getAvatar());
            ImageUtils.getDefaultImageLoader().load(item1.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into((ImageView) helper.getView(R.id.icon));
        }
    }

    /**
     * Only stores the value; rows re-read it the next time they are bound, so the caller must
     * supply or notify data after changing it.
     */
    public void setType(int type) {
        this.type = type;
    }
}
