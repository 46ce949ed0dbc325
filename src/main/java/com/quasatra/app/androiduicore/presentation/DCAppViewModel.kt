package com.quasatra.app.androiduicore.presentation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quasatra.app.morpheus.QuasaTraApp
import com.quasatra.app.morpheus.model.EventPayload
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Holds a Design Cloud app for a screen: once the app is initialised it opens the view [viewId]
 * showing the page at [path].
 */
class DCAppViewModel(val quasaTraApp: QuasaTraApp, val path: String, val viewId: String) : ViewModel() {
    init {
        viewModelScope.launch {
            quasaTraApp.initState.first { it }
            val appGlobal = quasaTraApp.appGlobal
            appGlobal.eventEmitter.publish("${appGlobal.id}.scaffold", EventPayload("CREATE_VIEW", mapOf("id" to viewId, "path" to path)))
        }
    }
}

/** The view model of [quasaTraApp]'s page at [path] for this screen, kept under [key]. */
fun ComponentActivity.dcViewModels(quasaTraApp: QuasaTraApp, path: String, key: String): DCAppViewModel =
    ViewModelProvider(this, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = DCAppViewModel(quasaTraApp, path, key) as T
    })[key, DCAppViewModel::class.java]
