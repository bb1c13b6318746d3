package com.lanberia.library_weather.weather.tab.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.common.weather.module.city.manager.CityManager
import app.common.weather.module.city.manager.bean.City
import com.lanberia.library_weather.weather.tab.adapter.model.BaseWeatherTabModel

class WeatherTabViewModel : ViewModel() {

    /**
     * The user's cities, as the city manager keeps them.
     */
    var areas: LiveData<List<City>>? = null
    val tabModels = MutableLiveData<MutableList<BaseWeatherTabModel>>()
    init {
        // Loaded once when the ViewModel is created.
        this.areas = MutableLiveData(CityManager.getInstance().cityList)
    }
}
