/*
 * Drives the picture viewer screen. onCreated puts a horizontal ViewPagerLayoutManager on the
 * list, registers this view for its page callbacks, attaches the adapter and makes the close
 * button finish the activity. loadData and setCurIndex use the adapter and manager created there,
 * so they work only after onCreated has run. The counter text reads "position/count"; loadData
 * sets it first and each page selection refreshes it.
 */
package com.fenmetra.douzhuan.page.bigpicture;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;

public class BigPictureView extends BaseView<BigPictureActivity> implements OnViewPagerListener {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.index_1)
    TextView index_1;

    private BigPictureAdpater bigPictureAdpater;

    private ViewPagerLayoutManager viewPagerLayoutManager;

    @Override
    public int setContentLayout() {
        return R.layout.big_picture_activity;
    }

    @Override
    public void onCreated() {
        viewPagerLayoutManager = new ViewPagerLayoutManager(mController, OrientationHelper.HORIZONTAL);
        list.setLayoutManager(viewPagerLayoutManager);
        viewPagerLayoutManager.setOnViewPagerListener(this);
        bigPictureAdpater = new BigPictureAdpater();
        list.setAdapter(bigPictureAdpater);
        close.setOnClickListener(l -> mController.finish());
    }

    @Override
    public void onInitComplete() {

    }

    @Override
    public void onPageRelease(boolean isNext, int position) {

    }

    /**
     * Position is 0-based, so selecting position 2 of 5 shows "3/5". The null checks skip the
     * update when the callback arrives before the counter or adapter exists.
     */
    @Override
    public void onPageSelected(int position, boolean isBottom) {
        if (index_1 != null && bigPictureAdpater != null) {
            index_1.setText((position + 1) + "/" + bigPictureAdpater.getItemCount());
        }
    }


    public void loadData(ArrayList<String> curImgs) {
        bigPictureAdpater.setNewData(curImgs);
        // A list of 4 URLs starts the counter at "1/4"; a null or empty list shows "0/0".
        if (curImgs != null && curImgs.size() > 0) {
            index_1.setText("1/" + curImgs.size());
        } else {
            index_1.setText("0/0");
        }
    }

    /**
     * Only moves the layout manager; the counter changes only if that scroll leads to an
     * onPageSelected callback.
     */
    public void setCurIndex(int index) {
        viewPagerLayoutManager.scrollToPosition(index);
    }
}
