/*
 * Lists guide titles in a vertical RecyclerView and opens the content screen for a tapped entry.
 * onCreated builds the adapter over the field list, so setUseInstructionBeans must run after it.
 * The click handler looks up the tapped entry by position in that same list.
 */
package com.fenmetra.douzhuan.page.main.mine.instruction;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.UseInstructionBean;
import com.fenmetra.douzhuan.page.main.mine.instruction.content.InstructionContentActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class UseInstructionView extends BaseView<UseInstructionActivity> {

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv_use_instruction)
    RecyclerView rvInstruction;

    /**
     * The same list object is given to the adapter, so its contents and the adapter's rows stay in
     * step.
     */
    private List<UseInstructionBean> useInstructionBeans = new ArrayList<>();

    private UseInstructionAdapter useInstructionAdapter;

    @Override
    public int setContentLayout() {
        return R.layout.activity_use_instruction;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        topBar.setTitle("使用指南");

        useInstructionAdapter = new UseInstructionAdapter(useInstructionBeans);
        rvInstruction.setLayoutManager(new LinearLayoutManager(mController));
        rvInstruction.setHasFixedSize(true);
        rvInstruction.setAdapter(useInstructionAdapter);
        useInstructionAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mController, InstructionContentActivity.class);
            // The entry travels as a serializable extra under the key "content", which
            // InstructionContentActivity reads back by the same key.
            intent.putExtra("content", useInstructionBeans.get(position));
            mController.startActivity(intent);
        });
    }

    public void setUseInstructionBeans(List<UseInstructionBean> useInstructionBeans) {
        // Clearing and refilling in place keeps the adapter's reference valid; replaceData then
        // refreshes the rows.
        this.useInstructionBeans.clear();
        this.useInstructionBeans.addAll(useInstructionBeans);

        useInstructionAdapter.replaceData(useInstructionBeans);
    }
}
