package com.torlanix.pelsato.newlocation

/** The screens' location prompts: whether a screen has shown its location prompt in this run of the app. */
class NewLocationManager private constructor() {
    fun getState(screen: String): Boolean = GpsAlertRecorder.getInstance().hasShownAlert(screen) == true

    companion object {
        private val instance = NewLocationManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
