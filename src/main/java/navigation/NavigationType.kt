package navigation

/** The web pages' top bar button: back, close or none (the cart page's [navigationbar.IconType]). */
typealias NavigationType = navigationbar.IconType
