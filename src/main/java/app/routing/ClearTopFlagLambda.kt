/*
 * Same clear-top flag setter as ClearTopActivityLambda; ClearTopInfoConfigurer applies this one.
 */
package app.routing

import android.content.Intent
import navigation.ActivityScope

val ClearTopFlagLambda: (ActivityScope) -> Unit = {
    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
}
