/* Stand-in for BaseRecyclerViewAdapterHelper 2.x SectionEntity (not served): a small working replacement written from this app's call sites. */
package com.chad.library.adapter.base.entity;

/**
 * A row of a sectioned list: either a header row (isHeader, header) or an item row (t).
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
