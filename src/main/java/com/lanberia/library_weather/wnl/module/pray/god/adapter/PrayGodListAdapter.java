/*
 * Shows gods three to a row: each adapter item is a list of god entries, and the holder spreads up
 * to three of them across fixed image, name, tag and invited-label slots. bindData hands the list
 * to bindList, which fills each slot through bindItem or empties it through clearItem. A filled
 * slot's image, invited label and name all open the god detail screen through ARouter with the
 * entry's god code. A cleared slot has its click listeners removed.
 */
package com.lanberia.library_weather.wnl.module.pray.god.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.lanberia.library_ui.recyclerview.BaseRecyclerAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.lanberia.library_weather.R;
import com.lanberia.library_weather.wnl.module.pray.god.dto.DTOGodList;

import app.core.common.image.ImageLoader;
import app.core.ui.widget.common.helper.ViewHelper;

import java.util.List;

public class PrayGodListAdapter extends BaseRecyclerAdapter {

    @NonNull
    public PrayGodListViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pray_view_holder_god_list, parent, false);

        return new PrayGodListViewHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public static class PrayGodListViewHolder extends BaseViewHolder {

        /**
         * Slot views come in parallel triples; the same suffix across image, invited label,
         * description and name makes up one slot.
         */
        public ImageView godImage1;
        public ImageView godImage2;
        public ImageView godImage3;

        public TextView invitedLabel1;
        public TextView invitedLabel2;
        public TextView invitedLabel3;

        public TextView descView1;
        public TextView descView2;
        public TextView descView3;

        public TextView nameView1;
        public TextView nameView2;
        public TextView nameView3;

        public PrayGodListViewHolder(@NonNull View itemView) {
            super(itemView);

            godImage1 = itemView.findViewById(R.id.img_god_1);
            godImage2 = itemView.findViewById(R.id.img_god_2);
            godImage3 = itemView.findViewById(R.id.img_god_3);

            invitedLabel1 = itemView.findViewById(R.id.tv_invited_1);
            invitedLabel2 = itemView.findViewById(R.id.tv_invited_2);
            invitedLabel3 = itemView.findViewById(R.id.tv_invited_3);

            descView1 = itemView.findViewById(R.id.tv_god_desc_1);
            descView2 = itemView.findViewById(R.id.tv_god_desc_2);
            descView3 = itemView.findViewById(R.id.tv_god_desc_3);

            nameView1 = itemView.findViewById(R.id.tv_god_name_1);
            nameView2 = itemView.findViewById(R.id.tv_god_name_2);
            nameView3 = itemView.findViewById(R.id.tv_god_name_3);

            ViewHelper.applyStyle(invitedLabel1);
            ViewHelper.applyStyle(invitedLabel2);
            ViewHelper.applyStyle(invitedLabel3);
        }

        @Override
        public void bindData(Object dataInfo, int position) {
            // The row's data must be a list of god list items; the cast is unchecked, so a wrong
            // element type only shows up when an element is read.
            bindList((List<DTOGodList.DTOGodListItem>) dataInfo);
        }

        public final void navigateToDetail(String code) {
            // Opens the detail route, passing the god code under the "god_code" key.
            ARouter.getInstance().build("/pray/godDetail").withString("god_code", code).navigation();
        }

        public final void bindItem(ImageView imageView, TextView invitedView, TextView descView, TextView nameView, DTOGodList.DTOGodListItem listItem) {
            // A null entry leaves the slot showing whatever it held before.
            if (listItem == null) return;

            ImageLoader.load(imageView, listItem.getGodImgUrl());
            // The invited label is visible only for entries marked invited.
            if (invitedView != null) invitedView.setVisibility(listItem.isInvited() ? View.VISIBLE : View.GONE);
            setTextOrDefault(descView, listItem.getGodTag(), "");
            setTextOrDefault(nameView, listItem.getGodName(), "");

            // The image, invited label and name all open the same detail page; the invited flag
            // does not change where the click goes.
            imageView.setOnClickListener(listener -> {
                if (listItem.isInvited()) {
                    this.navigateToDetail(listItem.getGodCode());
                } else {
                    this.navigateToDetail(listItem.getGodCode());
                }
            });
            invitedView.setOnClickListener(listener -> {
                if (listItem.isInvited()) {
                    this.navigateToDetail(listItem.getGodCode());
                } else {
                    this.navigateToDetail(listItem.getGodCode());
                }
            });
            nameView.setOnClickListener(listener -> {
                if (listItem.isInvited()) {
                    this.navigateToDetail(listItem.getGodCode());
                } else {
                    this.navigateToDetail(listItem.getGodCode());
                }
            });
        }

        /**
         * Fills slots in list order. Slots past the list size are cleared, so a short list in a
         * recycled row shows no stale content in the trailing slots. Items past the third are
         * ignored.
         */
        public void bindList(List<DTOGodList.DTOGodListItem> godList) {
            if (godList == null) return;

            // Each size check comes before its get, so a list shorter than three is never read out
            // of range.
            if (godList.size() > 0) {
                DTOGodList.DTOGodListItem listItem = godList.get(0);
                this.bindItem(godImage1, invitedLabel1, descView1, nameView1, listItem);
            } else {
                clearItem(godImage1, invitedLabel1, descView1, nameView1);
            }
            if (godList.size() > 1) {
                DTOGodList.DTOGodListItem listItem = godList.get(1);
                this.bindItem(godImage2, invitedLabel2, descView2, nameView2, listItem);
            } else {
                clearItem(godImage2, invitedLabel2, descView2, nameView2);
            }
            // For example, a two-item list fails this test, so slot three is cleared after slots
            // one and two were bound.
            if (godList.size() > 2) {
                DTOGodList.DTOGodListItem listItem = godList.get(2);
                this.bindItem(godImage3, invitedLabel3, descView3, nameView3, listItem);
            } else {
                clearItem(godImage3, invitedLabel3, descView3, nameView3);
            }
        }

        private void clearItem(ImageView imageView, TextView invitedView, TextView descView, TextView nameView) {
            // Cancels any pending image load into this view and releases its image, so a late load
            // for an earlier entry cannot reappear in an emptied slot.
            Glide.with(imageView).clear(imageView);
            // Listeners are removed so tapping an empty slot navigates nowhere.
            imageView.setOnClickListener(null);
            if (invitedView != null) {
                invitedView.setVisibility(View.GONE);
                invitedView.setOnClickListener(null);
            }
            setTextOrDefault(descView, "", "");
            setTextOrDefault(nameView, "", "");
            nameView.setOnClickListener(null);
        }
    }
}
