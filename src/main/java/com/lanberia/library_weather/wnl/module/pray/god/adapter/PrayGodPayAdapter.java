/*
 * Shows payment method choices, each row styled by its mode string, with one row marked as
 * selected. The adapter's selectedIndex is copied into each holder before the base bind. bindData
 * then compares it with the row position to choose the checked or unchecked icon.
 */
package com.lanberia.library_weather.wnl.module.pray.god.adapter;

import android.text.TextUtils;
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

public class PrayGodPayAdapter extends BaseRecyclerAdapter {

    /**
     * Defaults to 0, so the first row is shown checked until set otherwise; rows only reflect a
     * new value after they are rebound.
     */
    public int selectedIndex;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        PrayGodPayViewHolder viewHolder = (PrayGodPayViewHolder) holder;
        if (viewHolder != null) viewHolder.selectedIndex = selectedIndex;
        super.onBindViewHolder(viewHolder, position);
    }

    @NonNull
    public PrayGodPayViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pray_view_holder_pray_pay, parent, false);

        return new PrayGodPayViewHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public static class PrayGodPayViewHolder extends BaseViewHolder {

        public RelativeLayout background;

        public ImageView checkIcon;
        public TextView nameView;

        public int selectedIndex;

        public PrayGodPayViewHolder(@NonNull View itemView) {
            super(itemView);

            background = itemView.findViewById(R.id.rel_bg);

            checkIcon = itemView.findViewById(R.id.img_checked);
            nameView = itemView.findViewById(R.id.tv_pay_name);
        }

        @Override
        public void bindData(Object dataInfo, int position) {
            String payMode = (String) dataInfo;

            // Only the exact string "wx" picks this background and label; any other value, null
            // included, falls to the else branch.
            if (TextUtils.equals("wx", payMode)) {
                background.setBackgroundResource(R.mipmap.pray_bg_pay_wx);

                nameView.setText("微信支付");
            } else {
                background.setBackgroundResource(R.mipmap.pray_bg_pay_ali);

                nameView.setText("支付宝支付");
            }

            // For example, with modes ["wx", "ali"] and selectedIndex 1, the second row gets the
            // checked icon and the first gets the unchecked one.
            if (selectedIndex == position) {
                checkIcon.setImageResource(R.mipmap.pray_ic_pay_checked);
            } else {
                checkIcon.setImageResource(R.mipmap.pray_ic_pay_unchecked);
            }
        }
    }
}
