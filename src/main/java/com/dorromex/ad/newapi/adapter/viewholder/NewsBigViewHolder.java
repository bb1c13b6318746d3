/*
 * Row holder whose bindContent is empty, so all its text, images and ad strip come from
 * CommonNewsViewHolder.bindData.
 */
package com.dorromex.ad.newapi.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dorromex.ad.newapi.adapter.model.IYYNewsModel;

public class NewsBigViewHolder extends CommonNewsViewHolder {

    public NewsBigViewHolder(@NonNull View itemView) {
        super(itemView);
    }


    @Override
    public void bindContent(IYYNewsModel model, int position) {

    }
}
