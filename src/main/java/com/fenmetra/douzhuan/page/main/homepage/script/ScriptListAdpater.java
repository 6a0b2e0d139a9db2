/*
 * Binds script list items to rows, showing intro, tags, publish time and read count, and opens the
 * detail screen on tap. Rows whose play id is in the read list get grey text, and updateRead
 * replaces that list when ScriptListFragment reloads read history. Tag text takes its colour from
 * the "script-tags" cache that ScriptActivity fills, matched by tag name.
 */
package com.fenmetra.douzhuan.page.main.homepage.script;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.ScriptListModel;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.yzk.lightweightmvc.base.SuperApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScriptListAdpater extends BaseQuickAdapter<ScriptListModel.ListBean, BaseViewHolder> {
    /**
     * Play ids already read, compared against each item's getPlayId().
     */
    private List<Integer> read = new ArrayList<>();
    int readed = Color.parseColor("#999999");
    int waitRead = Color.parseColor("#2E2E2E");

    public ScriptListAdpater() {
        super(R.layout.layout_item_script_list, new ArrayList<>());
        setOnItemClickListener((adapter, view, position) -> {
            ScriptListModel.ListBean item = (ScriptListModel.ListBean) adapter.getData().get(position);
            // The newest activity in SuperApp's list is used as the context that starts the detail
            // screen.
            List<Activity> activities = SuperApp.getActivities();
            Activity activity = activities.get(activities.size() - 1);
            Intent intent = new Intent(activity, ScriptDetailActivity.class);
            intent.putExtra("obj", item);
            activity.startActivity(intent);
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ScriptListModel.ListBean item) {
        helper.setText(R.id.text, item.getPlayIntro());
        List<String> tags = item.getTags();
        StringBuffer sb = new StringBuffer();
        // After the loop this holds the item's last tag, which is the name matched against the
        // cache below.
        String tagKey = "";
        for (int i = 0; i < tags.size(); i++) {
            sb.append("#");
            tagKey = tags.get(i);
            sb.append(tagKey);
            sb.append("#");
            sb.append(" ");
        }
        helper.setText(R.id.tag, sb.toString());
        helper.setText(R.id.create_time, "发布时间：" + item.getCreateTime());
        helper.setText(R.id.count, String.valueOf(item.getReadNum()));
        helper.setTextColor(R.id.text, read.contains(item.getPlayId()) ? readed : waitRead);
        // If the cache is present but no tag name matches, the tag colour stays black, so a
        // recycled row does not keep the colour from its previous item.
        if (MemoryCacheDou.containsKey("script-tags")) {
            // Tag colour follows the last tag of the item
            helper.setTextColor(R.id.tag, Color.BLACK);
            // Entries carry "tagName" and "color"; the colour is the decimal ARGB string written
            // by ScriptActivity.
            List<Map<String, String>> tagList = MemoryCacheDou.getObject("script-tags", List.class);
            for (Map<String, String> tagItem : tagList) {
                if (TextUtils.equals(tagItem.get("tagName"), tagKey)) {
                    helper.setTextColor(R.id.tag, Integer.parseInt(tagItem.get("color")));
                    break;
                }
            }
        } else {
            helper.setTextColor(R.id.tag, Color.BLACK);
        }
    }

    public void updateRead(List<Integer> list) {
        // Replaces the read list rather than merging it, then redraws every row so the read
        // colours update.
        this.read.clear();
        this.read.addAll(list);
        notifyDataSetChanged();
    }
}
