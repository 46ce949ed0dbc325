/*
 * Moshi model wrapping an optional grant field in a ResultBase response.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json
import app.wallet.ui.ResultBase

data class GrantResponse(@Json(name = "grant") val grant: Grant? = null) :
    ResultBase()
