/*
 * When invoked, adds FLAG_ACTIVITY_CLEAR_TOP to the given scope, just like ClearTopFlagSetter.
 */
package debug.menu

import android.content.Intent
import navigation.ActivityScope

internal object QuasaTraClearTopFlagSetter : (ActivityScope) -> Unit {

    override fun invoke(scope: ActivityScope) {
        scope.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
