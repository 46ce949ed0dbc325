package com.garravio.sdk.wallet

/** The pay offline page's sections in the order they are drawn; a list of their measured heights is indexed by [ordinal]. */
enum class LayoutSection { Carrier, Coupon, PayCode, PayType }
