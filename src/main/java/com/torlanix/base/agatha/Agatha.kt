package com.torlanix.base.agatha

import android.content.Context
import android.util.Log

/** The app's event logger: API errors are logged (to logcat) with the member's user id and the device guid. */
class Agatha private constructor(val key: String, val packageName: String) {
    private var userId: String? = null
    private var guid: String? = null

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun setGuid(guid: String?) {
        this.guid = guid
    }

    fun logApiError(responseStatus: Int, url: String, method: String, responseBody: String, errorCode: String) {
        Log.w("Agatha", "[$key/$packageName] user=$userId guid=$guid $method $url -> $responseStatus $errorCode $responseBody")
    }

    /** The default logger per application. */
    object InstanceHolder {
        fun getInstance(context: Context): Agatha = Agatha.getInstance(defaultKey, context)
    }

    companion object {
        const val defaultKey = "default"
        val instanceHolder = InstanceHolder
        private val instances = HashMap<String, Agatha>()

        @JvmStatic
        fun getInstance(key: String, context: Context): Agatha = synchronized(instances) {
            instances.getOrPut(key) { Agatha(key, context.packageName) }
        }
    }
}
