package com.dorromex.baselib.recycler;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row base of BaseAdapter: binds one item, and hands clicks on the row and on its child views
 * to the adapter's listeners.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public OnItemClickListener<T> itemClickListener;
    public OnItemChildClickListener<T> itemChildClickListener;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindData(T data, int position);

    public void onItemClick(T data, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(data, position);
        }
    }

    /**
     * The row is shown with this item (called on each bind).
     */
    public void onItemExposed(T data, int position) {
    }

    public void addChildClickView(View view, T data, int position) {
        view.setOnClickListener(v -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.onItemChildClick(v, data, position);
            }
        });
    }

    public void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setTextOrDefault(TextView textView, String text, String defaultText) {
        setText(textView, TextUtils.isEmpty(text) ? defaultText : text);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T data, int position);
    }

    public interface OnItemChildClickListener<T> {
        void onItemChildClick(View view, T data, int position);
    }
}
