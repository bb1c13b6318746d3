/*
 * Contract each list item model meets so the view holders can render and click it: text, image
 * URLs, a layout type from the three NEWS_TYPE constants, and a template ad with its sources for
 * ad rows.
 */
package com.dorromex.ad.newapi.adapter.model;

import android.view.View;

import core.lib.ad.news.NewsTemplateAd;

import com.dorromex.http.AdBean;
import com.lanberia.library_base.INoProguard;

import java.util.List;

public interface IYYNewsModel extends INoProguard {

    int NEWS_TYPE_AD = 3;
    int NEWS_TYPE_NEWS = 1;
    int NEWS_TYPE_VIDEO = 2;

    //新闻布局种类
    int getYYNewsType();

    //标题
    String getYYTitle();

    //来源
    String getYYSource();

    //发布时间
    String getYYPublishTime();

    //图
    List<String> getYYImageUrls();

    //model的item种类
    int getYYItemType();

    NewsTemplateAd getTemplateAd();

    List<AdBean.AdSource> getAdList();

    void handlerClick(View view);

}
