package navigationbar

/**
 * What a back press does on the cart page: JsiBack steps back in the page history and leaves the
 * screen when there is none, Close leaves the screen, Nothing ignores it.
 */
enum class ActionType { JsiBack, Close, Nothing }
