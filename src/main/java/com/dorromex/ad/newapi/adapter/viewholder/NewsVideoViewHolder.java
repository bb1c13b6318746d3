/*
 * Row holder with an empty bindContent hook, so its rows are bound entirely by
 * CommonNewsViewHolder.bindData.
 */
package com.dorromex.ad.newapi.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dorromex.ad.newapi.adapter.model.IYYNewsModel;

public class NewsVideoViewHolder extends CommonNewsViewHolder {

    public NewsVideoViewHolder(@NonNull View itemView) {
        super(itemView);
    }


    @Override
    public void bindContent(IYYNewsModel model, int position) {

    }
}
