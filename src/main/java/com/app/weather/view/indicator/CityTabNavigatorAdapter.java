/*
 * Builds one TextView per title for a MagicIndicator navigator and restyles it whenever
 * setSelected is called on it, reading the adapter's current colours and sizes at that moment. The
 * colour and size setters therefore take effect only from the next setSelected. setData replaces
 * the titles and notifies the navigator. A tap passes the view and its index to whichever listener
 * is set at that time.
 */
package com.app.weather.view.indicator;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.util.List;

import app.core.base.display.DisplayUtils;

/**
 * The tabs of a tab strip, one text per title: the selected one in its own colour and size,
 * a tap reported to the OnTabClickListener. Text sizes are in pixels.
 */
public class CityTabNavigatorAdapter extends CommonNavigatorAdapter {

    private List<String> titles;
    private int normalColor = Color.parseColor("#666666");
    private int selectedColor = Color.parseColor("#3097fd");
    private int normalTextSize;
    /**
     * A size of 0 means unset: setSelected then leaves the view's text size as it is.
     */
    private int selectedTextSize;
    private OnTabClickListener onTabClickListener;

    public CityTabNavigatorAdapter(List<String> titles) {
        this.titles = titles;
    }

    public void setData(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setNormalTextSize(int normalTextSize) {
        this.normalTextSize = normalTextSize;
    }

    public void setSelectedTextSize(int selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as no tabs.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public View getTitleView(Context context, int index) {
        TextView titleView = new TextView(context) {
            @Override
            public void setSelected(boolean selected) {
                super.setSelected(selected);
                setTextColor(selected ? selectedColor : normalColor);
                int size = selected ? selectedTextSize : normalTextSize;
                if (size > 0) {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
            }
        };
        int padding = DisplayUtils.dp2px(context, 12);
        titleView.setPadding(padding, 0, padding, 0);
        titleView.setGravity(Gravity.CENTER);
        // index must be below getCount, which titles.size() gives.
        titleView.setText(titles.get(index));
        // Applies the normal colour and size before any tab is selected.
        titleView.setSelected(false);
        titleView.setOnClickListener(v -> {
            if (onTabClickListener != null) {
                // The listener is read at tap time, so one set after the views were built still
                // receives taps.
                onTabClickListener.onTabClick(v, index);
            }
        });
        return titleView;
    }

    public interface OnTabClickListener {
        void onTabClick(View view, int position);
    }
}
