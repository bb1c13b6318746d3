package com.dorromex.weather.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.dongchu.zfweather.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Part of the stand-in for the Baidu content SDK (not served): the row view of one content item.
 * The adapter fills its fields and shows them through setViewData; the ad-only views (action,
 * app info, privacy, permission) stay hidden, as the stand-in serves no ads.
 */
public class NativeCPUView extends FrameLayout {

    public String type;
    public String title;
    public String firstImageUrl;
    public String secondImageUrl;
    public String thirdImageUrl;
    public String source;
    public String subInfo;

    public View rootView;
    public TextView titleView;
    public ImageView firstImageView;
    public ImageView secondImageView;
    public ImageView thirdImageView;
    public ImageView largeImageView;
    public View videoIcon;
    public View normalInfoLayout;
    public TextView sourceView;
    public TextView subInfoView;
    public View adActionView;
    public View appInfoLayout;
    public TextView appNameView;
    public TextView appVersionView;
    public TextView appPublisherView;
    public View privacyView;
    public View permissionView;

    public NativeCPUView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.view_native_cpu, this, false);
        addView(rootView);
        titleView = findViewById(R.id.tv_news_title);
        firstImageView = findViewById(R.id.img_news_1);
        secondImageView = findViewById(R.id.img_news_2);
        thirdImageView = findViewById(R.id.img_news_3);
        largeImageView = findViewById(R.id.img_news_large);
        videoIcon = findViewById(R.id.img_news_video);
        normalInfoLayout = findViewById(R.id.linear_news_info);
        sourceView = findViewById(R.id.tv_news_source);
        subInfoView = findViewById(R.id.tv_news_time);
        adActionView = findViewById(R.id.tv_news_ad_action);
        appInfoLayout = findViewById(R.id.linear_news_app_info);
        appNameView = findViewById(R.id.tv_news_app_name);
        appVersionView = findViewById(R.id.tv_news_app_version);
        appPublisherView = findViewById(R.id.tv_news_app_publisher);
        privacyView = findViewById(R.id.tv_news_privacy);
        permissionView = findViewById(R.id.tv_news_permission);
    }

    /**
     * An item's update time ("yyyy-MM-dd HH:mm:ss") as month, day and minute; another form is
     * shown as it is.
     */
    public String formatTime(String updateTime) {
        try {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(updateTime));
        } catch (ParseException | NullPointerException e) {
            return updateTime;
        }
    }

    /**
     * Shows a value in a view: kind 1 is a text, kind 2 an image URL. An empty value hides the
     * view.
     */
    public void setViewData(View view, RequestManager images, String value, int kind) {
        view.setVisibility(TextUtils.isEmpty(value) ? GONE : VISIBLE);
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (kind == 1) {
            ((TextView) view).setText(value);
        } else {
            images.load(value).into((ImageView) view);
        }
    }
}
