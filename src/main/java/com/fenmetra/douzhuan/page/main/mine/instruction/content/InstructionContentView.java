/*
 * Shows one guide entry, with its title in the top bar and its HTML body in a WebView. setData
 * uses both bound views, so onCreated must have run first.
 */
package com.fenmetra.douzhuan.page.main.mine.instruction.content;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.UseInstructionBean;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

public class InstructionContentView extends BaseView<InstructionContentActivity> {

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.wb_content)
    WebView wbContent;

    @Override
    public int setContentLayout() {
        return R.layout.activity_instruction_content;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        // Alpha 00 makes the page background transparent, so the screen's own background shows
        // behind the text.
        wbContent.setBackgroundColor(Color.parseColor("#00000000"));
        wbContent.setLayerType(View.LAYER_TYPE_SOFTWARE,null);

    }

    public void setData(UseInstructionBean useInstructionBeans) {
        topBar.setTitle(useInstructionBeans.getGuideTitle());

        String webData = AlertDialogUtils.getHtmlData(useInstructionBeans.getGuideContent());
        // With a null base URL, relative links or image paths in the content have no base to
        // resolve against.
        wbContent.loadDataWithBaseURL(null,webData, "text/html", "utf-8",null);
    }
}
