/* Stand-in for heaven7 DragFlowLayout (not served): a small working replacement written from this app's call sites. */
package com.heaven7.android.dragflowlayout;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Makes the item views of a DragFlowLayout: one view of getItemLayoutId() per item, filled by
 * onBindData.
 */
public abstract class DragAdapter<T> {

    public abstract int getItemLayoutId();

    public abstract void onBindData(View itemView, int dragState, T data);

    @NonNull
    public abstract T getData(View itemView);
}
