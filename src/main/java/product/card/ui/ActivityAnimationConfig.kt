/*
 * Makes an activity enter from the bottom and leave with the none animation.
 */
package product.card.ui

import baseres.AnimRes
import navigation.ActivityScope

object ActivityAnimationConfig : (ActivityScope) -> Unit {
    override fun invoke(activity: ActivityScope) {
        activity.enterAnim = AnimRes.enter_bottom
        activity.exitAnim = AnimRes.none_anim
    }
}
