package com.quasatra.app.morpheus.core.cookie

import com.quasatra.app.morpheus.model.cookie.DCCookie
import kotlinx.serialization.Serializable

/** The saved set of cookies, stored as one JSON preference. */
@Serializable
data class DCCookieJar(val cookies: List<DCCookie> = emptyList())
