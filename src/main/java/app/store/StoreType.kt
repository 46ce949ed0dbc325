package app.store

/** The shop's kind as the scanner reads it: the app type under the name its callers use. */
typealias StoreType = config.AppType
