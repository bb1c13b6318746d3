/*
 * Row holder that adds no binding of its own; bindContent is empty and
 * CommonNewsViewHolder.bindData does all the work.
 */
package com.dorromex.ad.newapi.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dorromex.ad.newapi.adapter.model.IYYNewsModel;

public class NewsDoubleViewHolder extends CommonNewsViewHolder {

    public NewsDoubleViewHolder(@NonNull View itemView) {
        super(itemView);
    }


    @Override
    public void bindContent(IYYNewsModel model, int position) {

    }
}
