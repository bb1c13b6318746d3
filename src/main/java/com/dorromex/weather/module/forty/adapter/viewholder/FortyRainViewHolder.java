/*
 * Binds the forty-day rain card. It draws the rain curve from the daily weather list and fills the
 * titles from the bean's Rain block. It also offers a right-hand title that opens
 * FortyDetailActivity with the rain detail list.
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
import com.dorromex.weather.module.forty.widget.FortyRainCurveView;

import com.blankj.utilcode.util.CollectionUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * 四十日天气-降雨
 */
public class FortyRainViewHolder extends BaseViewHolder<FortyTabAdapter.TabItem> {
    public TextView labelView; //大标题
    public TextView subLabelView;//小标题
    public TextView rightTitleView;//右部文字
    public FortyRainCurveView rainCurveView;//降雨曲线

    public FortyRainViewHolder(@NonNull View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.tv_label);
        subLabelView = itemView.findViewById(R.id.tv_sub_label);
        rightTitleView = itemView.findViewById(R.id.tv_right_title);
        rainCurveView = itemView.findViewById(R.id.rain_view);
    }

    @Override
    public void bindData(FortyTabAdapter.TabItem tabItem, int position) {
        if (tabItem != null && tabItem.getBean() != null) {
            if (tabItem.getBean().getWeatherList() != null) {
                List<FortyBean.FortyItem> weatherList = tabItem.getBean().getWeatherList();
                // The curve gets the whole daily list plus the current time as a Calendar.
                rainCurveView.setData(weatherList, Calendar.getInstance());
            }
            FortyBean.Rain rain = tabItem.getBean().getRain();
            if (rain != null) {
                setText(labelView, rain.getLabelMain());
                setText(subLabelView, rain.getLabelSub());

                // When a bean is present, the right-hand title shows only if the detail list has
                // at least one entry; it is hidden when the Rain block is missing.
                if (!CollectionUtils.isEmpty(rain.getDetailList())) {
                    rightTitleView.setVisibility(View.VISIBLE);
                    setText(rightTitleView, rain.getTopRightTitle());
                } else {
                    rightTitleView.setVisibility(View.GONE);
                }
            } else {
                rightTitleView.setVisibility(View.GONE);
            }

        }
        // Set on every bind, replacing the previous listener, so a click always uses that bind's
        // tabItem. With no bean or no Rain block the click does nothing.
        rightTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabItem != null && tabItem.getBean() != null && tabItem.getBean().getRain() != null) {
                    FortyBean.Rain rainInfo = tabItem.getBean().getRain();
                    Intent intent = new Intent(itemView.getContext(), FortyDetailActivity.class);
                    if (rainInfo.getPageTitle() != null) {
                        // The extras are keyed "title" and "list", and each is left out when its
                        // value is null.
                        intent.putExtra("title", rainInfo.getPageTitle());
                    }
                    if (rainInfo.getDetailList() != null) {
                        // The cast to Serializable for the Intent extra needs the list returned by
                        // getDetailList to implement it; otherwise the cast throws.
                        intent.putExtra("list", (Serializable) rainInfo.getDetailList());
                    }
                    itemView.getContext().startActivity(intent);

                }
            }
        });
    }
}
