package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * Replacement for the MagicIndicator library (not served): a scrolling row of the adapter's
 * title views, the one of the selected page marked selected.
 */
public class CommonNavigator extends HorizontalScrollView {

    private final LinearLayout titles;
    private CommonNavigatorAdapter adapter;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        // Only title views are laid out here, so no indicator is drawn under the selected tab,
        // unlike the library's navigator, which also draws the adapter's indicator.
        titles = new LinearLayout(context);
        addView(titles, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        adapter.navigator = this;
        refresh();
    }

    /**
     * Makes the title views anew from the adapter.
     */
    public void refresh() {
        titles.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.addView(adapter.getTitleView(getContext(), i),
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(selected);
    }

    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < titles.getChildCount(); i++) {
            titles.getChildAt(i).setSelected(i == position);
        }
        if (position < titles.getChildCount()) {
            smoothScrollTo(titles.getChildAt(position).getLeft(), 0);
        }
    }
}
