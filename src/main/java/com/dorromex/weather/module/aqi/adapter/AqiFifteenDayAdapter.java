/*
 * Fills a strip of daily AQI cells, each sized to one fifth of the usable screen width. A cell
 * shows weekday, date, whole-number AQI, level text with a coloured badge, and a bar whose colour
 * and height both follow the AQI. An item's type picks one of three looks: dimmed, highlighted
 * with a gradient, or plain.
 */
package com.dorromex.weather.module.aqi.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.aqi.bean.AqiBean;

import app.core.base.AppContext;
import app.core.base.display.DisplayUtils;
import app.core.weather.util.AqiLevelHelper;

public class AqiFifteenDayAdapter extends BaseAdapter<AqiBean.AqiDay, AqiFifteenDayAdapter.AqiFifteenDayViewHolder> {


    @NonNull
    @Override
    public AqiFifteenDayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_aqi_fifteen_item, parent, false);
        // five items share the screen width minus 20dp
        float widthPx = DisplayUtils.getScreenWidth(AppContext.getContext()) - DisplayUtils.dip2px(AppContext.getContext(), 20);
        int width = Math.round(widthPx / 5f);
        // The inflated view has layout params because it was inflated against the parent without
        // attaching; setting the width here fixes it for every holder made.
        view.getLayoutParams().width = width;
        return new AqiFifteenDayViewHolder(view);
    }

    public static class AqiFifteenDayViewHolder extends BaseViewHolder<AqiBean.AqiDay> {

        public TextView weekView;
        public TextView monthView;
        public TextView aqiView;
        public TextView levelView;
        public View chartView;

        public AqiFifteenDayViewHolder(@NonNull View view) {
            super(view);
            weekView = (TextView) view.findViewById(R.id.tv_date_week);
            monthView = (TextView) view.findViewById(R.id.tv_date_month);
            aqiView = (TextView) view.findViewById(R.id.tv_aqi);
            levelView = (TextView) view.findViewById(R.id.tv_aqi_level);
            chartView = view.findViewById(R.id.view_aqi_chart_view);
        }

        @Override
        public void bindData(AqiBean.AqiDay item, int position) {
            if (item != null) {
                // Every branch sets both alpha and background, because a recycled cell would
                // otherwise keep the look of its previous item.
                if (item.getType() == 2) {
                    itemView.setAlpha(0.5f);
                    itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.transparent));
                } else if (item.getType() == 1) {
                    itemView.setAlpha(1f);
                    itemView.setBackgroundResource(R.drawable.shape_gradient_item_bg_vertical);
                } else {
                    itemView.setAlpha(1f);
                    itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.transparent));
                }
                setText(weekView, item.getDateWeek());
                setText(monthView, item.getDateMonth());
                // The float AQI is cast to int, which drops the fraction, so 87.9 shows as "87".
                setText(aqiView, String.valueOf((int) item.getAqi()));
                setText(levelView, item.getAqiText());
                levelView.setBackground(AqiLevelHelper.getDrawable(item.getAqi()));
                drawAqiChart(item.getAqi());
            }

        }

        /**
         * Builds a fresh rectangle drawable per bind, rounding only the first four radii, the
         * top-left and top-right corners, by 10 pixels, so the bar is round on top and flat at its
         * base.
         */
        public final void drawAqiChart(float aqi) {
            int aqiColor = AqiLevelHelper.getColor(aqi);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(aqiColor);
            float r = 10;
            drawable.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
            chartView.setBackground(drawable);
            // The cast only works while the chart view's parent in the layout is a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chartView.getLayoutParams();
            // bar height: 25dp base plus up to 25dp scaled by AQI over 500
            int maxHeight = DisplayUtils.dip2px(itemView.getContext(), 25);
            // At density 3 maxHeight is 75px, so AQI 200 gives 200/500*75 = 30 plus 75, a 105px
            // bar; AQI 600 gives 90 plus 75 = 165px, taller than the 50dp that AQI 500 reaches.
            layoutParams.height = (int) (aqi / 500f * maxHeight) + DisplayUtils.dip2px(itemView.getContext(), 25);
            chartView.setLayoutParams(layoutParams);
        }
    }

}
