/*
 * Adds Intent.FLAG_ACTIVITY_CLEAR_TOP to whatever activity scope it is applied to.
 */
package app.routing

import android.content.Intent
import navigation.ActivityScope

val ClearTopActivityLambda: (ActivityScope) -> Unit = {
    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
}
