package com.torlanix.base.agatha

import android.content.Context
import android.util.Log

/** Logs checkout events (an order code and the source it was read from) through the app's [Agatha] logger. */
class AgathaTracker private constructor(private val agatha: Agatha) {
    fun logTelriNexCode(telriNexCode: String, source: String) {
        Log.i("Agatha", "[${agatha.key}/${agatha.packageName}] TelriNexCode=$telriNexCode source=$source")
    }

    object Provider {
        fun getInstance(context: Context): AgathaTracker = AgathaTracker(Agatha.InstanceHolder.getInstance(context))
    }
}
