package com.dorromex.weather.weight;

import android.view.View;

/**
 * Part of the stand-in for the Baidu content SDK (not served): a control of an ad row. The
 * stand-in serves no ads, so no row wires it and a tap does nothing.
 */
public class PrivacyClickListener implements View.OnClickListener {

    public PrivacyClickListener(NativeCPUView view) {
    }

    @Override
    public void onClick(View v) {
    }
}
