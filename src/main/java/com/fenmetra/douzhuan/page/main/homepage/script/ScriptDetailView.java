/*
 * Builds the script detail screen as a RecyclerView whose only content is two header views: a
 * metadata block (title, tags, publish time, read count, intro) and a WebView for the script body.
 * onCreated creates the adapter and inflates both headers, which fills the text and WebView
 * fields, so it must run before loadData writes into them. The body HTML is wrapped in a page
 * shell before it is loaded.
 */
package com.fenmetra.douzhuan.page.main.homepage.script;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.ScriptListModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ScriptDetailView extends BaseView<ScriptDetailActivity> {
    @BindView(R.id.qtb_about)
    QMUITopBarLayout qmuiTopBarLayout;
    @BindView(R.id.list)
    RecyclerView list;
    private View headerFirst;
    private View inflate;
    private TextView title;
    private TextView tag;
    private TextView time;
    private TextView count;
    private TextView desc;
    private WebView webview;
    private BaseQuickAdapter baseQuickAdapter;

    /**
     * Tags are joined as "#a# #b# ", each wrapped in # and followed by a space; an empty tag list
     * gives empty text.
     */
    public void loadData(ScriptListModel.ListBean obj) {
        title.setText(obj.getPlayName());
        List<String> tags = obj.getTags();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < tags.size(); i++) {
            sb.append("#");
            sb.append(tags.get(i));
            sb.append("#");
            sb.append(" ");
        }
        tag.setText(sb.toString());
        time.setText("发布时间：" + obj.getCreateTime());
        count.setText(String.valueOf(obj.getReadNum()));
        desc.setText(obj.getPlayIntro());

        // The page is loaded with a null base URL, so relative links in the body have no base to
        // resolve against.
        String htmlData = getHtmlData(obj.getPlayContent());
        Timber.e(htmlData);
        webview.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);

    }

    /**
     * Wraps a body fragment in a full page. The viewport meta fixes the width to the device, and
     * the style scales every image to full width, keeps its aspect ratio and clears default
     * margins. The body gets a light grey background, and a trailing empty paragraph adds space at
     * the end.
     */
    public String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body style=\"background:#FAF9F9FF;\">";
        String end = "<p><br/></p ></body></html>";
        return head + bodyHTML + end;
    }

    @Override
    public void onCreated() {
        qmuiTopBarLayout.setTitle("剧本详情");
        list.setLayoutManager(new LinearLayoutManager(mController));
        // The adapter holds an empty list and its bind methods do nothing; it exists only to host
        // the header views, which still scroll with the list.
        baseQuickAdapter = new BaseQuickAdapter(R.layout.fragment_video_data, new ArrayList()) {

            @Override
            protected void convert(@NonNull BaseViewHolder helper, Object item) {
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }
        };
        list.setAdapter(baseQuickAdapter);
        initHeader();

    }

    private void initHeader() {
        LayoutInflater layoutInflater = mController.getLayoutInflater();
        // Header order sets screen order: the metadata comes first, then the HTML view below it.
        headerFirst = layoutInflater.inflate(R.layout.header_script_detail, null, false);
        baseQuickAdapter.addHeaderView(headerFirst);
        inflate = layoutInflater.inflate(R.layout.header_script_detail_html, null, false);
        baseQuickAdapter.addHeaderView(inflate);

        title = headerFirst.findViewById(R.id.title);
        tag = headerFirst.findViewById(R.id.tag);
        time = headerFirst.findViewById(R.id.time);
        count = headerFirst.findViewById(R.id.count);
        desc = headerFirst.findViewById(R.id.desc);
        webview = inflate.findViewById(R.id.webview);
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_script_detail_layout;
    }
}
