/*
 * Reads the guide entry passed in the starting intent and hands it to the view for display.
 */
package com.fenmetra.douzhuan.page.main.mine.instruction.content;

import com.fenmetra.douzhuan.entity.UseInstructionBean;
import com.yzk.lightweightmvc.base.BaseController;

public class InstructionContentActivity extends BaseController<InstructionContentView> {

    @Override
    protected void initData() {
        UseInstructionBean useInstructionBean = (UseInstructionBean) getIntent().getSerializableExtra("content");

        // Without the extra, the view is left with its empty defaults.
        if (useInstructionBean != null) {
            view.setData(useInstructionBean);
        }
    }
}
