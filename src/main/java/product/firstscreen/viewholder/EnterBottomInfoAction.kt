/*
 * Route info action that applies EnterBottomAnimation to the opened activity.
 */
package product.firstscreen.viewholder

import router.InfoBuilder

internal val EnterBottomInfoAction: (InfoBuilder) -> Unit = { info ->
    info.activity(EnterBottomAnimation)
}
