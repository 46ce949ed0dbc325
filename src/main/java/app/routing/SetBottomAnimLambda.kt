/*
 * Gives an activity scope the enter_bottom enter animation and none_anim exit.
 */
package app.routing

import navigation.ActivityScope
import baseres.AnimRes

val SetBottomAnimLambda: (ActivityScope) -> Unit = {
    it.apply {
        enterAnimRes = AnimRes.enter_bottom
        exitAnimRes = AnimRes.none_anim
    }
}
