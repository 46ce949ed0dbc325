/*
 * Flags the activity to stay out of recents and to reuse an existing instance by moving it to the
 * front.
 */
package search

import navigation.ActivityScope
import android.content.Intent

internal object SearchActivityConfigurer : (ActivityScope) -> Unit {
    override fun invoke(activity: ActivityScope) {
        activity.addFlags(
            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        )
    }
}
