package com.torlanix.pelsato.newlocation

/** Remembers, for this run of the app, which screens have shown their "location is off" alert. */
class GpsAlertRecorder private constructor() {
    private val shown = mutableSetOf<String>()

    fun hasShownAlert(screen: String): Boolean? = screen in shown

    fun recordAlertShown(screen: String) {
        shown += screen
    }

    companion object {
        private val instance = GpsAlertRecorder()

        @JvmStatic
        fun getInstance() = instance
    }
}
