/*
 * Makes an activity enter from the bottom, with no exit animation.
 */
package product.firstscreen.viewholder

import navigation.ActivityScope
import baseres.AnimRes

internal val EnterBottomAnimation: (ActivityScope) -> Unit = { activity ->
    val enterAnim = AnimRes.enter_bottom
    val exitAnim = AnimRes.none_anim
    activity.enterAnim = enterAnim
    activity.exitAnim = exitAnim
}
