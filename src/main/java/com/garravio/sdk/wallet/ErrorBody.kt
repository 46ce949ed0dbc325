/*
 * Moshi-mapped error payload whose code, message and PasscodeResult data are all non-null.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.PasscodeResult
import com.squareup.moshi.Json

data class ErrorBody(
    @Json(name = "errorCode")
    val errorCode: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: PasscodeResult
)
