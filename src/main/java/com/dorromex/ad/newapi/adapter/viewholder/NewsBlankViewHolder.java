/*
 * Row holder with an empty bindContent; the title, source, time, images and ad strip are bound by
 * CommonNewsViewHolder.
 */
package com.dorromex.ad.newapi.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dorromex.ad.newapi.adapter.model.IYYNewsModel;

public class NewsBlankViewHolder extends CommonNewsViewHolder {

    public NewsBlankViewHolder(@NonNull View itemView) {
        super(itemView);
    }


    @Override
    public void bindContent(IYYNewsModel model, int position) {

    }
}
