/*
 * Row holder that also keeps img_news_1 as singleImage, the same view the parent stores in
 * imageOne; bindContent is empty, so CommonNewsViewHolder does all binding.
 */
package com.dorromex.ad.newapi.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import core.lib.ad.R;

import com.dorromex.ad.newapi.adapter.model.IYYNewsModel;

public class NewsSingleViewHolder extends CommonNewsViewHolder {

    public ImageView singleImage;

    public NewsSingleViewHolder(@NonNull View itemView) {
        super(itemView);

        singleImage = itemView.findViewById(R.id.img_news_1);
    }


    @Override
    public void bindContent(IYYNewsModel model, int position) {


    }
}
