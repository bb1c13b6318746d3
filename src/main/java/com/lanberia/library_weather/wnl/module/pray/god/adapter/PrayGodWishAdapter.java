/*
 * Shows wish texts one per row; each item is a plain string written into the row's single content
 * view.
 */
package com.lanberia.library_weather.wnl.module.pray.god.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberia.library_ui.recyclerview.BaseRecyclerAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.lanberia.library_weather.R;

public class PrayGodWishAdapter extends BaseRecyclerAdapter {

    @NonNull
    public PrayGodWishViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pray_view_holder_god_wish, parent, false);

        return new PrayGodWishViewHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public static class PrayGodWishViewHolder extends BaseViewHolder {

        public TextView contentView;

        public PrayGodWishViewHolder(@NonNull View itemView) {
            super(itemView);

            contentView = itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void bindData(Object dataInfo, int position) {
            // Row data must be a String; any other type fails this cast.
            bindContent((String) dataInfo);
        }

        public void bindContent(String content) {
            setTextOrDefault(contentView, content, "");
        }
    }
}
