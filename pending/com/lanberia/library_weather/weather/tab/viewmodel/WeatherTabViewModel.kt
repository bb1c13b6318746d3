package com.lanberia.library_weather.weather.tab.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lanberia.library_weather.weather.city.db.AreaDatabase
import com.lanberia.library_weather.weather.city.db.entity.AreaEntity
import com.lanberia.library_weather.weather.tab.adapter.model.BaseWeatherTabModel

class WeatherTabViewModel : ViewModel() {

    /**
     * Null when the database instance is unavailable, so observers must handle a missing source.
     */
    var areas: LiveData<List<AreaEntity>>? = null
    val tabModels = MutableLiveData<MutableList<BaseWeatherTabModel>>()
    init {
        // Room-style LiveData, loaded once when the ViewModel is created.
        this.areas = AreaDatabase.getInstance()?.areaDao()?.getAllAreas()
    }
}
