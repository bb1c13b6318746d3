/*
 * Binds a weather-list row that shows almanac text, a four-column grid of life-index cells and a
 * small text ad. The constructor finds the views and attaches an IndexOfLivingAdapter to the grid.
 * Each bindData call fills the almanac texts and builds a fresh cell list: the weather bean's life
 * indices first, then entries from the operation cache. It hands that list to the adapter, loads
 * the ad into its container and points the almanac block at the "/wnl/almanac" route.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dongchu.zfweather.R;
import com.dorromex.http.AdBean;
import com.dorromex.weather.module.weather.adapter.IndexOfLivingAdapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.core.base.AppContext;
import app.core.base.display.DisplayUtils;
import lib.adsdk.core.ad.AdConfig;
import lib.adsdk.core.cache.OperationAdCache;
import lib.app.ad.manager.AdManager;

import java.util.ArrayList;
import java.util.List;

public class IndexOfLivingViewHolder extends BaseWeatherViewHolder {

    public RecyclerView recyclerView;
    public IndexOfLivingAdapter adapter;
    public TextView lunarMonth;
    public TextView dateYear;
    public TextView dateWeek;
    public TextView yi;
    public TextView ji;
    public RelativeLayout almanacLayout;

    public FrameLayout adContainer;
    /**
     * Created on the first loadAd call and reused by every later bind of this holder.
     */
    public AdManager adLoader;

    public IndexOfLivingViewHolder(@NonNull View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.recycler_index);
        lunarMonth = itemView.findViewById(R.id.tv_lunar_month);
        dateYear = itemView.findViewById(R.id.tv_date_year);
        dateWeek = itemView.findViewById(R.id.tv_date_week);
        yi = itemView.findViewById(R.id.tv_yi);
        ji = itemView.findViewById(R.id.tv_ji);
        almanacLayout = itemView.findViewById(R.id.rel_almanac);
        adContainer = itemView.findViewById(R.id.frame_text_ad_container);
        adapter = new IndexOfLivingAdapter();
        // The grid has four columns, so 6 cells take two rows: 4 cells, then 2.
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Builds an ad request for a 200 x 30 dp slot (converted to pixels through DisplayUtils)
     * inside adContainer. It casts the item view's context to Activity, so the row must be
     * inflated with an Activity context.
     */
    public final void loadAd() {
        if (adLoader == null) {
            adLoader = new AdManager();
        }
        if (itemView == null) {
          return;
        }
        // 构造广告请求参数AdParam
        AdConfig.Builder adparamBuilder = new AdConfig.Builder();
        adparamBuilder.setContainer(adContainer);
        adparamBuilder.setWidth(DisplayUtils.dp2px(AppContext.getContext(), 200.0F));
        adparamBuilder.setHeight(DisplayUtils.dp2px(AppContext.getContext(), 30.0F));
        adparamBuilder.setAdKey("1001textXT");
        AdConfig adparam = adparamBuilder.build();
        adLoader.show((Activity) itemView.getContext(), adparam);
    }

    @Override
    public void bindData(BaseWeatherModel model, int position) {
        // With a null model or bean only this data block is skipped; the ad load and click
        // listener below still run.
        if (model != null && model.getWeatherBean() != null) {
            WeatherBean weatherBean = model.getWeatherBean();
            WeatherBean.AlmanacInfo almanacInfo = weatherBean.getAlmanacInfo();
            // When almanacInfo is null the five text views keep whatever a previous bind put in
            // them.
            if (almanacInfo != null) {
                setText(lunarMonth, almanacInfo.getLunarMonth());
                setText(dateYear, almanacInfo.getDateYear());
                setText(dateWeek, almanacInfo.getDateWeek());
                setText(yi, almanacInfo.getYi());
                setText(ji, almanacInfo.getJi());
            }

            // A new list is built on every bind, so the adapter never receives the bean's own list
            // object.
            List<WeatherBean.LifeIndex> indexList = new ArrayList<>();
            if(weatherBean.getLifeIndex()!=null){
                indexList.addAll(weatherBean.getLifeIndex());
            }

            // Operation entries go after the weather indices in cache order. For example, 3
            // indices and 2 operations give 5 cells.
            List<AdBean.OperationData> lifeIndex = OperationAdCache.getInstance().getOperations("1001operationNW");
            if(lifeIndex!=null){
                for (AdBean.OperationData data : lifeIndex) {
                    // Each operation is wrapped in a LifeIndex so the adapter handles a single
                    // item type.
                    WeatherBean.LifeIndex life = new WeatherBean.LifeIndex();
                    life.bindOperationAd(data);
                    indexList.add(life);
                }
            }


            if (adapter != null) {
                adapter.setData(indexList);
            }
        }

        loadAd();

        // Reassigned on every bind; the newest listener replaces the earlier one.
        almanacLayout.setOnClickListener(v -> {
            ARouter.getInstance().build("/wnl/almanac").navigation();
        });
    }


}
