package com.garravio.sdk.wallet

/** Result with which the wallet activity is closed. */
enum class NavigationAction2 { Cancel, PayResultError, SystemError }
