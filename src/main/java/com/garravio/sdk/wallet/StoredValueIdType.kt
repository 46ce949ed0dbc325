package com.garravio.sdk.wallet

/** Kind of id a stored value is looked up by. */
enum class StoredValueIdType { MembershipCard }

typealias AnalyticsMeta = StoredValueIdType
