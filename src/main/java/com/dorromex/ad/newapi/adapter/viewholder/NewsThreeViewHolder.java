/*
 * Row holder whose bindContent does nothing, leaving title, source, time, images and ad strip to
 * CommonNewsViewHolder.
 */
package com.dorromex.ad.newapi.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dorromex.ad.newapi.adapter.model.IYYNewsModel;

public class NewsThreeViewHolder extends CommonNewsViewHolder {

    public NewsThreeViewHolder(@NonNull View itemView) {
        super(itemView);
    }


    @Override
    public void bindContent(IYYNewsModel model, int position) {

    }
}
