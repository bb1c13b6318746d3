/*
 * Shows a list of incense options, each with a name, a description, an image and a checked state
 * for the one selected row. The adapter holds the selection in selectedIndex and copies it into
 * each holder just before the base bind. The holder's bindData then compares that value with the
 * row position to pick the check image and the background. A changed selection only shows once the
 * affected rows are rebound.
 */
package com.lanberia.library_weather.wnl.module.pray.god.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberia.library_ui.recyclerview.BaseRecyclerAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.lanberia.library_weather.R;
import com.lanberia.library_weather.wnl.module.pray.god.dto.DTOGodWishInfoData;

import app.core.common.image.ImageLoader;

public class PrayGodIncenseAdapter extends BaseRecyclerAdapter {

    /**
     * Position of the checked row; starting at 0 means the first row is drawn as checked until the
     * caller changes it.
     */
    public int selectedIndex = 0;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        PrayGodIncenseViewHolder viewHolder = (PrayGodIncenseViewHolder) holder;
        // Copied on every bind rather than at creation, because holders are recycled across
        // positions and the selection can change between binds.
        if (viewHolder != null) viewHolder.checkedPosition = selectedIndex;
        super.onBindViewHolder(viewHolder, position);
    }

    @NonNull
    public PrayGodIncenseViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pray_view_holder_pray_incense, parent, false);

        return new PrayGodIncenseViewHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public static class PrayGodIncenseViewHolder extends BaseViewHolder {

        public RelativeLayout rootLayout;

        public TextView nameView;
        public TextView descView;
        public ImageView incenseImage;

        public ImageView checkedImage;

        public int checkedPosition = 0;

        public PrayGodIncenseViewHolder(@NonNull View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.rel_root);

            nameView = itemView.findViewById(R.id.tv_incense_name);
            descView = itemView.findViewById(R.id.tv_incense_desc);

            incenseImage = itemView.findViewById(R.id.img_incense);

            checkedImage = itemView.findViewById(R.id.img_checked);
        }

        @Override
        public void bindData(Object dataInfo, int position) {
            DTOGodWishInfoData.DTOPayConfig info = (DTOGodWishInfoData.DTOPayConfig) dataInfo;

            if (info != null) {
                setTextOrDefault(nameView, info.getName(), "");
                setTextOrDefault(descView, info.getDesc(), "");

                ImageLoader.load(incenseImage, info.getImg());
            }

            // Applied even when info is null, so the highlight depends on position alone; for
            // example with selectedIndex 2 only the row at position 2 shows the check image and
            // the checked background, and every other row gets the plain background and a hidden
            // check.
            if (checkedPosition == position) {
                checkedImage.setVisibility(View.VISIBLE);
                rootLayout.setBackgroundResource(R.drawable.pray_shape_bg_incense_checked);
            } else {
                checkedImage.setVisibility(View.GONE);
                rootLayout.setBackgroundResource(R.drawable.pray_shape_bg_incense);
            }
        }
    }
}
