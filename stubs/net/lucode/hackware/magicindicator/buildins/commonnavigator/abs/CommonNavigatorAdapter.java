package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Replacement for the MagicIndicator library (not served): the tabs of a CommonNavigator. A
 * title view shows its selected state through View.setSelected.
 */
public abstract class CommonNavigatorAdapter {

    public CommonNavigator navigator;

    public abstract int getCount();

    public abstract View getTitleView(Context context, int index);

    public void notifyDataSetChanged() {
        if (navigator != null) {
            navigator.refresh();
        }
    }
}
