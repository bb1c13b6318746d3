/*
 * Common parent for the weather list holders that fixes the bound item type to BaseWeatherModel,
 * so each subclass overrides bindData for that model.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;

public abstract class BaseWeatherViewHolder extends BaseViewHolder<BaseWeatherModel> {

    public BaseWeatherViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
