package com.dorromex.weather.weight;

import android.view.View;

import com.baidu.mobads.nativecpu.IBasicCPUData;

/**
 * Part of the stand-in for the Baidu content SDK (not served): a tap on a content row opens its
 * item.
 */
public class ItemClickListener implements View.OnClickListener {

    private final IBasicCPUData data;

    public ItemClickListener(NativeCPUView view, IBasicCPUData data) {
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        data.handleClick(v);
    }
}
