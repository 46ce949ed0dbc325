/*
 * Creates the shared preferences DataStore for cookies on first request, from a caller-set path
 * provider, and caches it under a lock.
 */
package com.quasatra.app.morpheus.core.cookie

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import com.quasatra.app.morpheus.model.cookie.DCCookie
import okio.Path.Companion.toPath

/**
 * 本地COOKIE数据存储文件
 *
 * 需要在[getLocalCookieDataStore]之前赋值
 */
var localCookieDataStorePathProvider: (() -> String)? = null

const val LocalCookieDataStoreFileName = "local_cookie_store.preferences_pb"

private val lock = Any()

private var cookieDataStore: DataStore<Preferences>? = null

fun getLocalCookieDataStore(): DataStore<Preferences>? {
    return synchronized(lock) {
        // The first call with a provider set builds and caches the store, and later calls return
        // it even if the provider changes. Without a provider this returns null and caches
        // nothing.
        cookieDataStore ?: localCookieDataStorePathProvider?.let { provider ->
            PreferenceDataStoreFactory.createWithPath(
                produceFile = { provider().toPath() }
            ).apply {
                cookieDataStore = this
            }
        }
    }
}


/**
 * Read by loadDefaultCookie, where a null provider or a null list adds no cookies.
 */
var defaultDCCookieProvider: (suspend () -> List<DCCookie>?)? =
    null
