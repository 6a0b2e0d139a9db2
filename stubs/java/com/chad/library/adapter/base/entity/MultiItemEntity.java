/* Stand-in for BaseRecyclerViewAdapterHelper 2.x MultiItemEntity (not served): a small working replacement written from this app's call sites. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
