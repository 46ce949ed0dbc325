package navigation

/** The cart screen's navigation icon state; the same values the cart page sends. */
typealias NavigationState = navigationbar.IconType
