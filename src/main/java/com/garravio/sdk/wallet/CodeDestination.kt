package com.garravio.sdk.wallet

/** Screen the passcode flow continues to once the passcode (or its reset) is done; the "passcode.destination" value. */
enum class CodeDestination { PayOffline, StoredValue, PayOfflineRefresh }

/** The passcode entry opened to refresh pay offline's code (destination PayOfflineRefresh): its grant goes back to pay offline. */
typealias OfflineRefreshFragment = PayOfflineFragment

typealias PayOfflineRefreshFragment = PayOfflineFragment
