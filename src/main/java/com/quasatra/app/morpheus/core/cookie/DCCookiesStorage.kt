/*
 * Keeps cookies in memory through a wrapped DCAcceptAllCookiesStorage, to which every
 * CookiesStorage call is delegated. After each added cookie, a background job takes the whole
 * container, wraps it in a DCCookieJar and writes it as JSON under one preferences key.
 * loadDefaultCookie fills the wrapped storage from defaultDCCookieProvider and then from that
 * stored JSON. Both the write and the read go through getLocalStorage, which returns null here, so
 * neither touches a store.
 */
package com.quasatra.app.morpheus.core.cookie

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.quasatra.app.morpheus.model.cookie.DCCookie
import com.quasatra.app.morpheus.model.cookie.toDCCookie
import com.quasatra.app.morpheus.model.cookie.toKtorCookie
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.http.Cookie
import io.ktor.http.Url
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class DCCookiesStorage internal constructor(
    private val acceptAllCookiesStorage: DCAcceptAllCookiesStorage
) :
    CookiesStorage by acceptAllCookiesStorage {
    // No local store: persisting and restoring cookies is skipped.
    internal fun getLocalStorage(): DataStore<Preferences>? {
        return null
    }

    /**
     * Writes launched on this scope run on the IO dispatcher, so addCookie returns without waiting
     * for them.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    override suspend fun get(requestUrl: Url): List<Cookie> {
        return acceptAllCookiesStorage.get(requestUrl)
    }

    override suspend fun addCookie(requestUrl: Url, cookie: Cookie) {
        acceptAllCookiesStorage.addCookie(requestUrl, cookie)
        // Each write stores a snapshot of the entire container, not only the new cookie, so the
        // latest write replaces the whole stored value.
        coroutineScope.launch {
            acceptAllCookiesStorage.container.map {
                it.toDCCookie()
            }.let { cookies ->
                DCCookieJar(cookies)
            }.let { newCookies ->
                try {
                    // Any failure from edit is swallowed, so a failed write leaves the previously
                    // stored JSON in place.
                    getLocalStorage()?.edit {
                        it[cookiesPrefKey] = Json.encodeToString(newCookies)
                    }
                } catch (_: Throwable) {

                }
            }
        }
    }

    override fun close() {
        acceptAllCookiesStorage.close()
    }

    internal val cookiesPrefKey = stringPreferencesKey("cookies")

    /**
     * The stored cookies are added after the provider's defaults.
     */
    suspend fun loadDefaultCookie() {
        defaultDCCookieProvider?.invoke()?.forEach {
            acceptAllCookiesStorage.addCookie(it)
        }
        withContext(Dispatchers.IO) {
            val jstr =
                try {
                    // A missing store or key yields an empty string, and any decode failure below
                    // leaves jar null, so no cookies are restored.
                    getLocalStorage()?.data?.first()?.let {
                        it[cookiesPrefKey]
                    }.orEmpty()
                } catch (e: Throwable) {

                    ""
                }
            val jar = try {
                Json.decodeFromString(DCCookieJar.serializer(), jstr)
            } catch (e: Throwable) {

                null
            }
            jar?.cookies?.forEach {
                acceptAllCookiesStorage.addCookie(it)
            }
        }
    }

    private suspend fun DCAcceptAllCookiesStorage.addCookie(cookie: DCCookie) =
        addCookie(
            Url(
                buildString {
                    append(if (cookie.secure) ("https://") else ("http://"))
                    append(cookie.domain)
                    append(cookie.path ?: "/")
                }
            ),
            cookie.toKtorCookie()
        )
}
