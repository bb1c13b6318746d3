package com.dorromex.weather.weight;

import android.view.View;

/**
 * Part of the stand-in for the Baidu content SDK (not served): a control of an ad row. The
 * stand-in serves no ads, so no row wires it and a tap does nothing.
 */
public class AdActionClickListener implements View.OnClickListener {

    public AdActionClickListener(NativeCPUView view) {
    }

    @Override
    public void onClick(View v) {
    }
}
