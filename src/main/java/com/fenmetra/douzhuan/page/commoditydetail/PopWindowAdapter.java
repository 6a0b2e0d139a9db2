/*
 * Shows a list of strings in a RecyclerView, putting each string into the text_content view of a
 * pop_list_item row.
 */
package com.fenmetra.douzhuan.page.commoditydetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmetra.douzhuan.R;

import java.util.List;

public class PopWindowAdapter extends RecyclerView.Adapter {

    /**
     * Stays null until setData is called, and getItemCount then reports 0 rows.
     */
    private List<String> mData;

    /**
     * The adapter is not notified here, so the caller has to refresh it after changing the data.
     */
    public void setData(List<String> data) {
        mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no parent passed, the layout_ attributes on the root of the row XML are not
        // applied.
        View childView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_list_item,null);
        return new ViewHolder(childView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).mTextView.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.text_content);
        }
    }
}
