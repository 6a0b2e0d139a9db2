/*
 * Turns the strings of the record array resource into a tag list and hands it to the view. The
 * list goes with the index of the page to open first.
 */
package com.fenmetra.douzhuan.page.main.mine.record;

import android.content.Intent;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.TagBean;
import com.yzk.lightweightmvc.base.BaseController;

import java.util.ArrayList;
import java.util.List;

public class UserRecordActivity extends BaseController<UserRecordView> {
    private List<TagBean> mTagList = new ArrayList<>();
    private int record;

    @Override
    protected void initData() {
        // The starting page comes from the "record" extra and defaults to 0, the first tab.
        record = getIntent().getIntExtra("record", 0);
        String[] tags = getResources().getStringArray(R.array.record);
        for (int i = 0; i < tags.length; i++) {
            TagBean tagBean = new TagBean();
            tagBean.setTagName(tags[i]);
            // The array index doubles as the tag id that each page fragment receives; the third
            // string, for example, gets id 2.
            tagBean.setTagId(i);
            mTagList.add(tagBean);
        }
        view.setTags(mTagList, record);
    }


}
