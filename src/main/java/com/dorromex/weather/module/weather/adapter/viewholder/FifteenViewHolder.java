/*
 * Shows the fifteen-day forecast in one of two views over the same data: a horizontal chart list
 * with a temperature curve, or a vertical list that starts collapsed to six days. bindData reads
 * the saved mode from SPUtils and goes through switchMode, which stores the mode again, marks the
 * matching tab and calls showChart or showList. Those two toggle the containers so that only one
 * of them is visible. The tab and expand listeners are reattached on every bind against the newly
 * bound model, and a small text ad is loaded each time.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dongchu.zfweather.R;
import com.dorromex.weather.module.weather.adapter.FifteenChartRecyclerAdapter;
import com.dorromex.weather.module.weather.adapter.FifteenListRecyclerAdapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.bean.WeatherBean;
import com.dorromex.weather.weight.FifteenDaysCurveView;

import app.core.base.AppContext;
import app.core.base.display.DisplayUtils;
import lib.adsdk.core.ad.AdConfig;
import lib.app.ad.manager.AdManager;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class FifteenViewHolder extends BaseWeatherViewHolder {

    public RecyclerView chartRecycler;
    public RecyclerView listRecycler;
    public FifteenDaysCurveView curveView;

    public LinearLayout moreLayout;
    public TextView moreText;
    public TextView checkListText;
    public TextView checkChartText;

    public FifteenChartRecyclerAdapter chartAdapter;
    public FifteenListRecyclerAdapter listAdapter;

    public View chartContainer;
    public View listContainer;
    /**
     * Toggled by the expand row and passed to showList. bindData does not reset it, so a recycled
     * holder keeps its last expanded state.
     */
    public boolean expanded;
    /**
     * 0 means chart and 1 means list; switchMode treats every value other than 1 as chart.
     */
    public int currentMode = 0;
    public FrameLayout textAdContainer;
    /**
     * Created on the first loadTextAd call and reused on later binds.
     */
    public AdManager textAdManager;

    public FifteenViewHolder(@NonNull View itemView) {
        super(itemView);
        chartRecycler = itemView.findViewById(R.id.recycler_fifteen_chart);
        listRecycler = itemView.findViewById(R.id.recycler_fifteen_list);
        curveView = itemView.findViewById(R.id.fifteen_curve);
        moreLayout = itemView.findViewById(R.id.linear_more);
        moreText = itemView.findViewById(R.id.tv_more);
        checkChartText = itemView.findViewById(R.id.tv_check_chart);
        checkListText = itemView.findViewById(R.id.tv_check_list);
        chartContainer = itemView.findViewById(R.id.view_chart_container);
        listContainer = itemView.findViewById(R.id.view_list_container);
        textAdContainer = itemView.findViewById(R.id.frame_text_ad_container);
        chartAdapter = new FifteenChartRecyclerAdapter();
        chartRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        chartRecycler.setAdapter(chartAdapter);
        // Both inner recyclers are made non-focusable, so neither of them takes focus when the row
        // is bound.
        chartRecycler.setFocusable(false);
        chartRecycler.setFocusableInTouchMode(false);
        listAdapter = new FifteenListRecyclerAdapter();
        listRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        listRecycler.setAdapter(listAdapter);
        listRecycler.setFocusable(false);
        listRecycler.setFocusableInTouchMode(false);
    }


    /**
     * Temperatures are cast to int, which truncates toward zero: 23.7 becomes 23 and -1.5 becomes
     * -1. A null list leaves both temperature lists empty.
     */
    public final void showChart(List<WeatherBean.WeatherFifteen> fifteens) {
        if (chartAdapter == null) {
            return;
        }
        chartContainer.setVisibility(View.VISIBLE);
        listContainer.setVisibility(View.GONE);
        chartAdapter.setData(fifteens);
        List<Integer> highList = new ArrayList<>();
        List<Integer> lowList = new ArrayList<>();
        if (fifteens != null) {
            for (WeatherBean.WeatherFifteen fifteen : fifteens) {
                highList.add((int) fifteen.getTempHigh());
                lowList.add((int) fifteen.getTempLow());
            }
        }
        curveView.setData(true, highList, lowList);
    }

    public final void showList(List<WeatherBean.WeatherFifteen> fifteens, boolean expanded) {
        if (listAdapter == null) {
            return;
        }
        chartContainer.setVisibility(View.GONE);
        listContainer.setVisibility(View.VISIBLE);
        if (fifteens != null) {
            // A collapsed list with more than six days shows only days 0 to 5, through a subList
            // view of the same list; for example, 15 days show 6. Six or fewer days, or an
            // expanded state, show every day with the collapse label.
            if (fifteens.size() > 6 && !expanded) {
                List<WeatherBean.WeatherFifteen> subList = fifteens.subList(0, 6);
                listAdapter.setData(subList);
                moreText.setText("查看15日天气");
            } else {
                listAdapter.setData(fifteens);
                moreText.setText("收起15日天气");
            }
        } else {
            // A null list is passed to the adapter as it is, and the more label keeps its old
            // text.
            listAdapter.setData(fifteens);
        }
    }

    public final void switchMode(int mode, List<WeatherBean.WeatherFifteen> fifteens) {
        // The mode is saved before any view changes, so the next bind of any fifteen-day row reads
        // it back.
        SPUtils.getInstance().put("sp_key_mode", mode);
        if (mode == 1) {
            // The list view uses the holder's current expanded flag, so switching back to the list
            // restores the last collapsed or expanded state.
            showList(fifteens, expanded);
            checkChartText.setSelected(false);
            checkListText.setSelected(true);
        } else {
            checkChartText.setSelected(true);
            checkListText.setSelected(false);
            showChart(fifteens);
        }
    }

    public final void loadTextAd() {
        if (textAdManager == null) {
            textAdManager = new AdManager();
        }
        // The manager is created before this check, so it exists even when no ad is requested.
        if (itemView == null) {
            return;
        }
        AdConfig.Builder builder = new AdConfig.Builder();
        builder.setContainer(textAdContainer);
        // The text ad slot is 150 by 30 dp, converted with the application context.
        builder.setWidth(DisplayUtils.dp2px(AppContext.getContext(), 150.0F));
        builder.setHeight(DisplayUtils.dp2px(AppContext.getContext(), 30.0F));
        builder.setAdKey("1001textFR");
        AdConfig adConfig = builder.build();
        // Casting the item context to Activity requires the row to be inflated from an Activity.
        textAdManager.show((Activity) itemView.getContext(), adConfig);
    }

    @Override
    public void bindData(BaseWeatherModel data, int position) {
        List<WeatherBean.WeatherFifteen> fifteens = null;
        if (data != null && data.getWeatherBean() != null) {
            WeatherBean weatherBean = data.getWeatherBean();
            fifteens = weatherBean.getWeatherFifteens();
            // The saved mode is read on every bind, so a tab chosen in one row applies to rows
            // bound later. With nothing saved, it defaults to the chart.
            currentMode = SPUtils.getInstance().getInt("sp_key_mode", 0);
            switchMode(currentMode, fifteens);
        }
        // Listeners are replaced on each bind and capture this data, so clicks act on the model
        // bound last. With no bean, the tab clicks do nothing and the expand click only flips the
        // flag.
        moreLayout.setOnClickListener(v -> {
            expanded = !expanded;
            if (data != null && data.getWeatherBean() != null) {
                showList(data.getWeatherBean().getWeatherFifteens(), expanded);
            }
        });
        checkListText.setOnClickListener(v -> {
            if (data != null && data.getWeatherBean() != null) {
                currentMode = 1;
                switchMode(currentMode, data.getWeatherBean().getWeatherFifteens());
            }
        });
        checkChartText.setOnClickListener(v -> {
            if (data != null && data.getWeatherBean() != null) {
                currentMode = 0;
                switchMode(currentMode, data.getWeatherBean().getWeatherFifteens());
            }
        });
        // The text ad is requested on every bind, even when no weather data was bound.
        loadTextAd();
    }
}
