package com.garravio.sdk.wallet

/** Screen the passcode flow continues to once the passcode (or its reset) is done; the "passcode.destination" value. */
enum class CodeDestination { PayOffline, StoredValue, PayOfflineRefresh }
