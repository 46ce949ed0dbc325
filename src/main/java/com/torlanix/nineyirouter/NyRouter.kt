package com.torlanix.nineyirouter

/** Whether the app's router has been set up. */
object NyRouter {
    @Volatile
    var isInitialized = false
}
