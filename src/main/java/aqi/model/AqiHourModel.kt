/*
 * Mutable AQI record: a float value defaulting to 0, nullable text, hour and day strings, and an
 * int type.
 */
package aqi.model

class AqiHourModel {
    var aqi = 0f
    var aqiText: String? = null
    var aqiHour: String? = null
    var aqiDay: String? = null
    var type = 0

    override fun toString(): String {
        return "AqiHourModel(aqi=$aqi, aqiText=$aqiText, aqiHour=$aqiHour, aqiDay=$aqiDay, type=$type)"
    }
}
