/*
 * Shows offerings as rows with an icon, a title and a description. bindData casts the row data to
 * a tribute list entry and passes it to bindTribute. bindTribute loads the icon through
 * ImageLoader and sets both texts.
 */
package com.lanberia.library_weather.wnl.module.pray.god.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberia.library_ui.recyclerview.BaseRecyclerAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.lanberia.library_weather.R;
import com.lanberia.library_weather.wnl.module.pray.god.dto.DTOGodWishInfoData;

import app.core.common.image.ImageLoader;

public class PrayGodTributeAdapter extends BaseRecyclerAdapter {

    @NonNull
    public PrayGodTributeViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pray_view_holder_god_tribute, parent, false);

        return new PrayGodTributeViewHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public static class PrayGodTributeViewHolder extends BaseViewHolder {

        public ImageView iconView;
        public TextView nameView;
        public TextView descView;

        public PrayGodTributeViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.img_tribute_icon);
            nameView = itemView.findViewById(R.id.tv_tribute_name);
            descView = itemView.findViewById(R.id.tv_tribute_desc);
        }

        @Override
        public void bindData(Object dataInfo, int position) {
            // Row data must be a tribute list entry; any other type fails this cast before
            // anything is drawn.
            bindTribute((DTOGodWishInfoData.DTOPayTributeList) dataInfo);
        }

        public void bindTribute(DTOGodWishInfoData.DTOPayTributeList data) {
            // A null entry returns early and leaves the views as they were from any earlier bind.
            if (data == null) return;

            ImageLoader.load(iconView, data.getTributeIcon());
            setTextOrDefault(nameView, data.getTributeTitle(), "");
            setTextOrDefault(descView, data.getTributeDesc(), "");
        }
    }
}
