/*
 * Placeholder row holder with no visible binding: bindData casts the model to IYYNewsModel, then
 * calls the empty bindEmpty hook.
 */
package com.dorromex.ad.newapi.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dorromex.ad.newapi.adapter.model.IYYNewsModel;

public class EmptyViewHolder extends BaseNewsViewHolder {


    public EmptyViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(Object model, int position) {
        IYYNewsModel newsModel = (IYYNewsModel) model;
        bindEmpty();
    }

    public void bindEmpty(){

    }

}
