/*
 * Gives an activity scope flags that keep it out of the recents list and reorder an existing
 * instance to the front.
 */
package quasatra

import android.content.Intent
import navigation.ActivityScope

class ActivityConfigLambda : (ActivityScope) -> Unit {
    override fun invoke(activity: ActivityScope) {
        activity.setFlags(
            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        )
    }
}
