/*
 * Builds a row of equal-width text tabs from a list of names. A tap selects the tab through
 * setCurrentPosition, which sets the selected flag on that child only, then reports the tab's
 * index to the listener. The tab background's selector draws the selected state.
 */
package com.lanberia.library_ui.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of text tabs, one selected; a tapped tab is selected and reported.
 */
public class TabSelectorView extends LinearLayout {

    private OnTabSelectedListener listener;

    public TabSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabArray(List<String> names) {
        // Rebuilding removes the old tabs, so no tab is selected until setCurrentPosition is
        // called again.
        removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(names.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setBackgroundResource(com.dongchu.zfweather.R.drawable.selector_picker_tab);
            // An effectively final copy of i, which the click lambda captures.
            int position = i;
            tab.setOnClickListener(v -> {
                // The tab is selected before the listener is told, so the listener already sees
                // the new selection.
                setCurrentPosition(position);
                if (listener != null) {
                    listener.onTabSelected(position);
                }
            });
            // Width 0 with weight 1 gives every tab the same share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * A position outside 0 to the child count leaves every tab unselected.
     */
    public void setCurrentPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }
}
