/*
 * Lists constellations by key string for a picker dialog. Each row looks up its key in
 * ConstellationHelper to get the name, icon and date range. The row whose key equals the helper's
 * currently selected key gets the checked background, and all other rows get white. Selection
 * state lives in the helper, not in this adapter, so a row reflects a new selection only when it
 * is rebound.
 */
package com.fennovel.kmwnl.module.calendar.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import app.almanac.core.support.data.constellation.ConstellationHelper;
import app.calendar.main.module.home.constellation.ConstellationInfo;

/**
 * 星座选择对话框
 */
public class ConstellationSelectorAdapter extends BaseAdapter<String, ConstellationSelectorAdapter.ConstellationSelectorViewHolder> {

    @NonNull
    @Override
    public ConstellationSelectorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_constellation_selector, parent, false);
        return new ConstellationSelectorViewHolder(view);
    }

    public static class ConstellationSelectorViewHolder extends BaseViewHolder<String> {

        public ImageView iconView;

        public TextView nameView, dateView;

        public LinearLayout rootLayout;

        public ConstellationSelectorViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            dateView = itemView.findViewById(R.id.tv_date);
            rootLayout = itemView.findViewById(R.id.linear_root);
        }

        @Override
        public void bindData(String bean, int pos) {
            // The selected key is read fresh on each bind rather than cached in the adapter.
            String selectedName = ConstellationHelper.getInstance().getSelectedKey();
            ConstellationInfo constellationInfo = ConstellationHelper.getInstance().getInfo(bean);
            // For a key the helper does not know, the row's views are left as they were.
            if (constellationInfo != null) {
                setText(nameView, constellationInfo.getName());
                // An icon resource of 0 means no icon, and the image view keeps its previous
                // picture.
                if (constellationInfo.getIconRes() != 0) {
                    iconView.setImageResource(constellationInfo.getIconRes());
                }
                // Builds "start-end": start "3.21" and end "4.19" give "3.21-4.19". A missing end
                // gives "3.21-", a missing start gives just the end, and both missing give an
                // empty string.
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(constellationInfo.getStartDate())) {
                    builder.append(constellationInfo.getStartDate());
                    builder.append("-");
                }
                if (!TextUtils.isEmpty(constellationInfo.getEndDate())) {
                    builder.append(constellationInfo.getEndDate());
                }
                setText(dateView, builder.toString());
                // TextUtils.equals treats two nulls as equal and a single null as unequal, so a
                // null selected key only matches a null key.
                if (TextUtils.equals(selectedName, constellationInfo.getKey())) {
                    rootLayout.setBackgroundResource(R.drawable.shape_constellation_dialog_checked);
                } else {
                    rootLayout.setBackgroundResource(R.color.white);
                }
            }
        }
    }
}
