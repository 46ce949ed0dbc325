package com.quasatra.app.morpheus.core.cookie

import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.plugins.cookies.fillDefaults
import io.ktor.client.plugins.cookies.matches
import io.ktor.http.Cookie
import io.ktor.http.Url
import io.ktor.util.date.GMTDate
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Cookie storage that accepts every cookie and exposes the cookies it holds, so they can be saved.
 * A cookie replaces one with the same name, domain and path; expired cookies are dropped on read.
 */
class DCAcceptAllCookiesStorage : CookiesStorage {
    private val mutex = Mutex()
    private val cookies = mutableListOf<Cookie>()

    val container: List<Cookie> get() = synchronized(cookies) { cookies.toList() }

    override suspend fun get(requestUrl: Url): List<Cookie> = mutex.withLock {
        val now = GMTDate().timestamp
        synchronized(cookies) {
            cookies.removeAll { (it.expires?.timestamp ?: Long.MAX_VALUE) < now }
            cookies.filter { it.matches(requestUrl) }
        }
    }

    override suspend fun addCookie(requestUrl: Url, cookie: Cookie): Unit = mutex.withLock {
        if (cookie.name.isBlank()) return@withLock
        var filled = cookie.fillDefaults(requestUrl)
        filled.maxAge?.let { filled = filled.copy(expires = GMTDate(GMTDate().timestamp + it * 1000L)) }
        synchronized(cookies) {
            cookies.removeAll { it.name == filled.name && it.domain == filled.domain && it.path == filled.path }
            cookies.add(filled)
        }
    }

    override fun close() {}
}
