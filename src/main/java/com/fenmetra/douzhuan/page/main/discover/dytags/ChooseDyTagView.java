/*
 * Builds the tag-picker screen: a three-column grid of tags whose clicks toggle selection in the
 * controller, capped at two picks. Its confirm button is enabled while at least one tag is picked
 * and hands off to the controller's pay-or-search flow.
 */
package com.fenmetra.douzhuan.page.main.discover.dytags;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.widget.SpacesItemDecorationGrid;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class ChooseDyTagView extends BaseView<ChooseDyTagActivity> {

    @BindView(R.id.choose_dy_tag_qtb)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.choose_dy_tag_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.choose_dy_tag_tv_confirm)
    TextView tvConfirm;
    private ChooseDyTagAdapter mAdapter;

    @Override
    public int setContentLayout() {
        return R.layout.activity_choose_dy_tag;
    }

    @Override
    public void onCreated() {
        super.onCreated();

        mTopBar.setTitle("个人报告");

        mAdapter = new ChooseDyTagAdapter(new ArrayList<>(), mController);
        GridLayoutManager layoutManager = new GridLayoutManager(mController, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecorationGrid(mController, 3, 3, 22, 20, 20));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        final ChooseDyTagView self = this;
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Selecting a third tag is refused with a toast, while deselecting is always allowed,
            // so with two picks only an already selected cell responds.
            if (!view.isSelected() && mController.getSelectList().size() >= 2) {
                self.showToastMessage("最多选择2个标签！");
                return;
            }
            // The controller is updated before the view is toggled, so both read the same
            // pre-click state; the confirm button then follows the new count.
            self.mController.selectTag((String) adapter.getItem(position), !view.isSelected());
            view.setSelected(!view.isSelected());
            self.tvConfirm.setEnabled(self.mController.getSelectList().size() > 0);
        });
    }


    @OnClick({R.id.choose_dy_tag_tv_confirm})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.choose_dy_tag_tv_confirm:
                // Checks again for an empty selection, since the controller's tag join needs at
                // least one tag.
                if (mController.getSelectList().size() > 0)
                    mController.toPayOrSearch();
                break;
        }
    }

    public void setData(List<String> data) {
        // A null or empty result keeps the current list, which starts out empty.
        if (data != null && data.size() > 0)
            mAdapter.replaceData(data);
    }
}
