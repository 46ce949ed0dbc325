package app.wallet.ui

/** How [NavigationHelper.navigate] puts a fragment into the wallet content container. */
enum class NavigationMode {
    /** Replaces the current screen and keeps it on the back stack. */
    AddStack,
    /** Clears the back stack, then shows the fragment as the new root. */
    PopStackAndAdd,
    /** Replaces the current screen without a back stack entry. */
    Replace
}

typealias NavigationType = NavigationMode
