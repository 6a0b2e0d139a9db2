package com.fenmetra.douzhuan.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the home list: item type 1 is the header, 2 the filter bar.
 */
public class MultiTypeBean implements MultiItemEntity {

    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
