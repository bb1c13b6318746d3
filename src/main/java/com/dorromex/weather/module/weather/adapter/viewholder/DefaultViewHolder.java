/*
 * Placeholder holder built with a null view whose bindData does nothing with the model it
 * receives.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;

public class DefaultViewHolder extends BaseWeatherViewHolder {
    protected DefaultViewHolder() {
        super(null);
    }

    @Override
    public void bindData(BaseWeatherModel data, int position) {

    }
}
