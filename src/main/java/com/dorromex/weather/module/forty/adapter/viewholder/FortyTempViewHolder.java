/*
 * Binds the forty-day temperature card. It draws the temperature curve from the daily weather list
 * and fills the titles from the bean's Temperature block. It also offers a right-hand title that
 * opens FortyDetailActivity with the temperature detail list.
 */
package com.dorromex.weather.module.forty.adapter.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.forty.FortyDetailActivity;
import com.dorromex.weather.module.forty.adapter.FortyTabAdapter;
import com.dorromex.weather.module.forty.bean.FortyBean;
import com.dorromex.weather.module.forty.widget.FortyTempCurveView;

import com.blankj.utilcode.util.CollectionUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * Forty-Temperature
 */
public class FortyTempViewHolder extends BaseViewHolder<FortyTabAdapter.TabItem> {
    public TextView labelView;//大标题
    public TextView subLabelView;//小标题
    public TextView rightTitleView;//右部文字
    public FortyTempCurveView tempCurveView;//温度曲线

    public FortyTempViewHolder(@NonNull View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.tv_label);
        subLabelView = itemView.findViewById(R.id.tv_sub_label);
        rightTitleView = itemView.findViewById(R.id.tv_right_title);
        tempCurveView = itemView.findViewById(R.id.temp_view);
    }

    @Override
    public void bindData(FortyTabAdapter.TabItem tabItem, int position) {
        if (tabItem != null && tabItem.getBean() != null) {
            if (tabItem.getBean().getWeatherList() != null) {
                List<FortyBean.FortyItem> weatherList = tabItem.getBean().getWeatherList();
                // The curve receives the full daily list together with the current time as a
                // Calendar.
                tempCurveView.setData(weatherList, Calendar.getInstance());
            }
            FortyBean.Temperature temperature = tabItem.getBean().getTemperature();
            if (temperature != null) {
                setText(labelView, temperature.getLabelMain());
                setText(subLabelView, temperature.getLabelSub());

                // With a bean present, the right-hand title is visible only when the detail list
                // is non-empty. It is hidden when the Temperature block is missing.
                if (!CollectionUtils.isEmpty(temperature.getDetailList())) {
                    rightTitleView.setVisibility(View.VISIBLE);
                    setText(rightTitleView, temperature.getTopRightTitle());
                } else {
                    rightTitleView.setVisibility(View.GONE);
                }
            } else {
                rightTitleView.setVisibility(View.GONE);
            }

        }
        // A new listener replaces the old one on each bind, so a click reads the tabItem of the
        // latest bind. When there is no bean or no Temperature block, the click does nothing.
        rightTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabItem != null && tabItem.getBean() != null && tabItem.getBean().getTemperature() != null) {
                    FortyBean.Temperature temperature = tabItem.getBean().getTemperature();
                    Intent intent = new Intent(itemView.getContext(), FortyDetailActivity.class);
                    if (temperature.getPageTitle() != null) {
                        // Extras use the keys "title" and "list", and each is skipped when its
                        // value is null.
                        intent.putExtra("title", temperature.getPageTitle());
                    }
                    if (temperature.getDetailList() != null) {
                        // The detail list must implement Serializable for this cast to succeed;
                        // otherwise a ClassCastException is thrown before the activity starts.
                        intent.putExtra("list", (Serializable) temperature.getDetailList());
                    }
                    itemView.getContext().startActivity(intent);

                }
            }
        });
    }
}
