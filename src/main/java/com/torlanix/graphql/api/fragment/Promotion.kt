package com.torlanix.graphql.api.fragment

import datetime.TimeInstant

/** The promotion fragment: a promotion's name, period, condition types and rules. */
data class Promotion(
    val id: Int,
    val name: String?,
    val description: String?,
    val startTime: TimeInstant?,
    val endTime: TimeInstant?,
    val promotionConditionDiscountType: String?,
    val promotionConditionType: String?,
    val rules: List<String>?,
    val isPromotionEngine: Boolean?,
)
