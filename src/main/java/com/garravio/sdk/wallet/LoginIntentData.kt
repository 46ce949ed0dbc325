/*
 * Moshi-mapped login intent payload. Every field is nullable and defaults to null, so a missing
 * JSON key leaves that field null.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.ResultBase
import com.squareup.moshi.Json

data class LoginIntentData(
    @Json(name = "loginIntentId")
    val loginIntentId: String? = null,

    @Json(name = "multipassToken")
    val multipassToken: String? = null,

    @Json(name = "displayCellphone")
    val displayCellphone: String? = null
) : ResultBase()
