/*
 * A function object that, when invoked, adds FLAG_ACTIVITY_CLEAR_TOP to the given activity scope.
 */
package debug.menu

import android.content.Intent
import navigation.ActivityScope

internal object ClearTopFlagSetter : (ActivityScope) -> Unit {

    override fun invoke(scope: ActivityScope) {
        scope.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
