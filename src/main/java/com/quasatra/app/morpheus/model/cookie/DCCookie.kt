package com.quasatra.app.morpheus.model.cookie

import io.ktor.http.Cookie
import io.ktor.util.date.GMTDate
import kotlinx.serialization.Serializable

/** A cookie in a form that can be saved as JSON; expires is epoch milliseconds. */
@Serializable
data class DCCookie(
    val name: String,
    val value: String,
    val domain: String? = null,
    val path: String? = null,
    val expires: Long? = null,
    val secure: Boolean = false,
    val httpOnly: Boolean = false,
)

fun Cookie.toDCCookie() = DCCookie(name, value, domain, path, expires?.timestamp, secure, httpOnly)

fun DCCookie.toKtorCookie() = Cookie(
    name, value, domain = domain, path = path, expires = expires?.let { GMTDate(it) },
    secure = secure, httpOnly = httpOnly,
)
