/*
 * Sets an ActivityScope's enter animation to AnimRes.enter_right and its exit animation to
 * AnimRes.none_anim.
 */
package brabedor

import baseres.AnimRes
import navigation.ActivityScope

object ActivityTransition : (ActivityScope) -> Unit {
    override fun invoke(scope: ActivityScope) {
        scope.apply {
            enterAnim = AnimRes.enter_right
            exitAnim = AnimRes.none_anim
        }
    }
}
