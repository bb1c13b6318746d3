/*
 * Shows a video row's thumbnail and play icon when the weather bean carries a video. A click on
 * the row opens that video's H5 page through the "/base/h5" route.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dongchu.zfweather.R;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.core.common.image.ImageLoader;

public class VideoViewHolder extends BaseWeatherViewHolder {

    public ImageView imageView;

    public ImageView playImageView;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.img_video);
        playImageView = itemView.findViewById(R.id.img_video_play);
    }

    @Override
    public void bindData(BaseWeatherModel model, int position) {
        if (model == null || model.getWeatherBean() == null) {
            //没有数据了不用显示
            return;
        }
        // Both images are made visible only when a video exists; otherwise they keep their current
        // visibility.
        WeatherBean.Video video = model.getWeatherBean().getVideo();
        if (video != null) {
            imageView.setVisibility(View.VISIBLE);
            playImageView.setVisibility(View.VISIBLE);
            ImageLoader.load(imageView, video.getPhoto());
        }
    }


    @Override
    public void onItemClick(BaseWeatherModel model, int position) {
        // The base handling runs first, even when the model has no data.
        super.onItemClick(model, position);
        if (model == null || model.getWeatherBean() == null) {
            //没有数据了不用显示
            return;
        }
        WeatherBean.Video video = model.getWeatherBean().getVideo();
        if (video!=null){
            // The video's H5 address is passed to the route as its "url" string extra.
            ARouter.getInstance().build("/base/h5").withString("url",video.getVideoH5()).navigation();
        }
    }
}
