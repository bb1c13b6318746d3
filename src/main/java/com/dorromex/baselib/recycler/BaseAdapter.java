/*
 * Holds the items shown in a RecyclerView and wires up each row. onBindViewHolder hands the
 * adapter's listeners to the holder, sets the row's click to the holder's onItemClick, binds the
 * item and then reports it exposed. setData and reverseList redraw every row, and refreshItem
 * redraws one.
 */
package com.dorromex.baselib.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List adapter base: keeps the items, binds each to its BaseViewHolder and hands the row and
 * child clicks to the listeners set here.
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {

    public List<T> items = new ArrayList<>();
    public BaseViewHolder.OnItemClickListener<T> itemClickListener;
    public BaseViewHolder.OnItemChildClickListener<T> itemChildClickListener;

    public void setData(List<? extends T> data) {
        // Copies the input, so later changes to the caller's list don't reach the adapter; null
        // gives an empty list.
        items = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void reverseList() {
        Collections.reverse(items);
        notifyDataSetChanged();
    }

    /**
     * Binds the row at this position again.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public T getItem(int position) {
        // A position out of range gives null instead of throwing; for example, position 3 with 3
        // items gives null.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        T item = getItem(position);
        // The listeners are handed over on each bind, so one set later reaches a row only when
        // that row is bound again.
        holder.itemClickListener = itemClickListener;
        holder.itemChildClickListener = itemChildClickListener;
        holder.itemView.setOnClickListener(v -> holder.onItemClick(item, position));
        holder.bindData(item, position);
        holder.onItemExposed(item, position);
    }

    public void setOnItemClickListener(BaseViewHolder.OnItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(BaseViewHolder.OnItemChildClickListener<T> listener) {
        itemChildClickListener = listener;
    }
}
