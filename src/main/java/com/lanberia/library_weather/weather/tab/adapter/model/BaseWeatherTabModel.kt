package com.lanberia.library_weather.weather.tab.adapter.model

/**
 * A card of the other version's weather page: its type and its data (the weather, or an ad
 * place id).
 */
class BaseWeatherTabModel(val type: Int, val data: Any)
