/*
 * Shared binding for text-and-image news rows. The subclass hook bindContent runs first; then this
 * class fills title, source and time, loads up to three images, and shows or hides the ad source
 * strip. Clicks are passed to the model's handlerClick along with the whole row view.
 */
package com.dorromex.ad.newapi.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import core.common.util.ui.view.ViewUtils;
import core.lib.ad.R;

import com.dorromex.ad.newapi.adapter.model.IYYNewsModel;

import java.util.List;

public abstract class CommonNewsViewHolder extends BaseNewsViewHolder {

    public TextView titleView;
    public TextView sourceView;
    public TextView timeView;

    public ImageView imageOne;
    public ImageView imageTwo;
    public ImageView imageThree;


    public LinearLayout adSourceLayout;

    public CommonNewsViewHolder(@NonNull View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.tv_news_title);
        sourceView = itemView.findViewById(R.id.tv_news_source);
        timeView = itemView.findViewById(R.id.tv_news_time);

        imageOne = itemView.findViewById(R.id.img_news_1);
        imageTwo = itemView.findViewById(R.id.img_news_2);
        imageThree = itemView.findViewById(R.id.img_news_3);

        adSourceLayout = itemView.findViewById(R.id.linear_ad_source_parent);
    }


    @Override
    public void bindData(Object model, int position) {
        // The cast lets null through, so bindContent can receive null; an object that is not an
        // IYYNewsModel throws ClassCastException.
        IYYNewsModel newsModel = (IYYNewsModel) model;
        bindContent(newsModel, position);
        if (newsModel != null) {
            setText(titleView, newsModel.getYYTitle(), "");
            setText(sourceView, newsModel.getYYSource(), "");
            setText(timeView, newsModel.getYYPublishTime(), "");

            // The URL count picks the slots: 2 URLs fill imageOne and imageTwo without touching
            // imageThree, and 5 URLs use only the first three; a null or empty list paints all
            // three grey.
            List<String> imageList = newsModel.getYYImageUrls();
            if (imageList != null && imageList.size() == 1) {
                ViewUtils.loadImage(imageOne, imageList.get(0));
            } else if (imageList != null && imageList.size() == 2) {
                ViewUtils.loadImage(imageOne, imageList.get(0));
                ViewUtils.loadImage(imageTwo, imageList.get(1));
            } else if (imageList != null && imageList.size() >= 3) {
                ViewUtils.loadImage(imageOne, imageList.get(0));
                ViewUtils.loadImage(imageTwo, imageList.get(1));
                ViewUtils.loadImage(imageThree, imageList.get(2));
            } else {
                ViewUtils.loadImageResource(imageOne, R.color.grey);
                ViewUtils.loadImageResource(imageTwo, R.color.grey);
                ViewUtils.loadImageResource(imageThree, R.color.grey);
            }

            // findViewById returns null when the layout has no ad source strip, and this check
            // skips it; otherwise the strip shows only for NEWS_TYPE_AD models.
            if (adSourceLayout != null) {
                if (newsModel.getYYNewsType() == IYYNewsModel.NEWS_TYPE_AD) {
                    adSourceLayout.setVisibility(View.VISIBLE);
                } else {
                    adSourceLayout.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Subclass hook, called before the shared fields are bound and with a model that may be null.
     */
    public abstract void bindContent(IYYNewsModel model, int position);

    @Override
    public void handleClick(Object model, int position) {
        // Null models are ignored; otherwise the model receives the whole row view.
        IYYNewsModel newsModel = (IYYNewsModel) model;
        if (newsModel != null) {
            newsModel.handlerClick(itemView);
        }
    }
}
