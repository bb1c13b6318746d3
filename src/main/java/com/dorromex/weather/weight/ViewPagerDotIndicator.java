/*
 * Builds a row of dots that mirrors a ViewPager. setupWithViewPager keeps the pager, listens for
 * page selection and builds the dots. refreshDots rebuilds one child view per adapter page.
 * selectDot marks the child at the given page as selected and clears the rest, and the selector
 * drawable shows that state.
 */
package com.dorromex.weather.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dongchu.zfweather.R;

import app.core.base.display.DisplayUtils;

/**
 * One dot per page of a pager, the dot of the page shown selected.
 */
public class ViewPagerDotIndicator extends LinearLayout {

    private ViewPager viewPager;

    public ViewPagerDotIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        refreshDots();
    }

    /**
     * Makes the dots again after the pager's pages changed.
     */
    public void refreshDots() {
        removeAllViews();
        // This reads the pager stored by setupWithViewPager, so it must be called after it. A
        // pager with no adapter gives no dots.
        int count = viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
        int size = DisplayUtils.dp2px(getContext(), 6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.selector_dot);
            LayoutParams params = new LayoutParams(size, size);
            // Half the dot size on each side makes a 6 dp gap between neighbouring dots.
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            addView(dot, params);
        }
        selectDot(viewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
