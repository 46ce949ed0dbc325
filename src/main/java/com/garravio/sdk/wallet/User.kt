/*
 * Moshi-mapped user. It extends ResultBase, so BaseResultMapper can overwrite its message; absent
 * keys give an empty uuid or null.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.ResultBase
import com.squareup.moshi.Json

data class User(

    @Json(name = "uuid")
    val uuid: String = "",


    @Json(name = "profile")
    val profile: UserProfile? = null,


    @Json(name = "status")
    val status: String? = null,

    @Json(name = "bundles")
    val bundles: List<WalletBundle>? = null

): ResultBase()
