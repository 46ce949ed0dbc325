/*
 * Route info action that applies EnterRightAnimation to the opened activity.
 */
package product.firstscreen.viewholder

import router.InfoBuilder

internal val EnterRightInfoAction: (InfoBuilder) -> Unit = { info ->
    info.activity(EnterRightAnimation)
}
