package com.torlanix.data.model.salepage

import java.io.Serializable

/** What a regular (subscription) order of a sale page offers: its delivery cycles and how many deliveries at most. */
class RegularOrderProvider(
    val deliveryCycleList: List<Int> = emptyList(),
    val maxDeliveryTimes: Int = 0,
) : Serializable
