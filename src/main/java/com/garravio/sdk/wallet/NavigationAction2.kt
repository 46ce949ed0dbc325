package com.garravio.sdk.wallet

/** Result with which the wallet activity is closed. */
enum class NavigationAction2 {
    Cancel, PayResultError, SystemError, PayResultSuccess, PayResultFail, PayResultTimeout, IllegalUser;

    companion object {
        /** The action of the same name; an unknown name is a system error. */
        fun from(name: String): NavigationAction2 = entries.firstOrNull { it.name == name } ?: SystemError
    }
}

typealias NavigationAction = NavigationAction2
