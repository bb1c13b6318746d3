package app.shared.weather.calendar.module.clockin.observer

/**
 * A clock-in ranking page, told when its tab is shown or left.
 */
interface ClockInPageListener {
    fun onVisible()

    fun onInvisible()
}
