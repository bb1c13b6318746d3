/*
 * Holds a single mutable LiveData of WeatherRainBean that observers can watch and post new values
 * to.
 */
package com.lanberia.library_weather.weather.tab.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorromex.weather.module.weather.bean.WeatherRainBean

class RainWarningViewModel : ViewModel() {

    val rainWarning = MutableLiveData<WeatherRainBean>()
}
