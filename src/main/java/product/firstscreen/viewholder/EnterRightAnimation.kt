/*
 * Makes an activity enter from the right, with no exit animation.
 */
package product.firstscreen.viewholder

import navigation.ActivityScope
import baseres.AnimRes

internal val EnterRightAnimation: (ActivityScope) -> Unit = { activity ->
    val enterAnim = AnimRes.enter_right
    val exitAnim = AnimRes.none_anim
    activity.enterAnim = enterAnim
    activity.exitAnim = exitAnim
}
