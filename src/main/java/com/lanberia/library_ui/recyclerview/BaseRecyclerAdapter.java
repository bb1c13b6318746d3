/*
 * Base for list adapters: setData copies the items, getItem returns the item at a position or
 * null, and binding passes that item and its position to any BaseViewHolder's bindData. Subclasses
 * only need to create the holders.
 */
package com.lanberia.library_ui.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.baselib.recycler.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base of the other version: keeps the items and binds each to its row, a
 * BaseViewHolder; subclasses make the rows.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Never null, because setData replaces a null list with an empty one.
    public List<Object> dataList = new ArrayList<>();

    public void setData(List<?> data) {
        // The data is copied, so later changes to the caller's list do not reach the adapter until
        // setData is called again.
        dataList = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        // A position out of range gives null, which then reaches bindData.
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders that are not BaseViewHolders are left unbound.
        if (holder instanceof BaseViewHolder) {
            onBindViewHolder((BaseViewHolder) holder, position);
        }
    }

    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bindData(getItem(position), position);
    }
}
