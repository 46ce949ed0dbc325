/*
 * Moshi-mapped object holding a single required passcode string.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

data class GrantPasscodeData(
        @Json(name = "passcode")
        val passcode: String
)
