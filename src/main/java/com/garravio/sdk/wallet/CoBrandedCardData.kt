/*
 * Holds a co-branded card name that Moshi reads from the name field.
 */
package com.garravio.sdk.wallet

import com.squareup.moshi.Json

data class CoBrandedCardData(
    @Json(name = "name") val name: String? = null,
)
