package com.garravio.sdk.wallet

import com.squareup.moshi.Json

/** Grant code returned after a passcode check; it authorises the following payment request. */
data class GrantInfo(@Json(name = "code") val code: String)

typealias Grant = GrantInfo
