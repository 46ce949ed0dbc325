package com.garravio.sdk.wallet

import com.squareup.moshi.Json
import wallet.RecommendationItem

/**
 * Recommended deposit channel.
 */
data class DepositRecommendation(
    /** The recommended deposit channel. */
    @Json(name = "depositChannel")
    val depositChannel: String? = null
) : RecommendationItem
