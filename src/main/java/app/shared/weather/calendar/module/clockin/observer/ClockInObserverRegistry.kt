package app.shared.weather.calendar.module.clockin.observer

/**
 * The clock-in ranking pages that are on screen.
 */
object ClockInObserverRegistry {
    private val listeners = mutableListOf<ClockInPageListener>()

    fun addListener(listener: ClockInPageListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ClockInPageListener) {
        listeners.remove(listener)
    }
}
