package com.quasatra.app.morpheus

import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The Design Cloud kernel of one shop domain; [initState] turns true once [initialize] has run. */
class QuasaTraApp(val domain: String, val locale: Locale, val serverType: ServerType) {
    var isDebuggable = false
        private set
    private val _initState = MutableStateFlow(false)
    val initState: StateFlow<Boolean> = _initState

    fun debuggable(enabled: Boolean) {
        isDebuggable = enabled
    }

    fun initialize() {
        _initState.value = true
    }
}
