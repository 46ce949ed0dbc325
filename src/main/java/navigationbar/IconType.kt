package navigationbar

/** The navigation icon the cart page asks the top bar to show. */
enum class IconType { Back, Close, Nothing }
