/*
 * Supplies the activity's launch extras as a non-null Bundle, and throws IllegalStateException
 * instead of returning null.
 */
package app.launch

import android.app.Activity
import android.os.Bundle

class ActivityExtrasProvider(private val activity: Activity) : Function0<Bundle> {

    override fun invoke(): Bundle {

        var extras: Bundle? = null
        if (activity.intent != null) {
            extras = activity.intent.extras
            if (extras == null) {
                throw IllegalStateException("Activity $activity has null extras")
            }
        }

        // Extras can only still be null here if the intent itself is null, because a non-null
        // intent with null extras has already thrown above.
        if (extras == null) {
            throw IllegalStateException("Activity $activity has null intent")
        }

        return extras
    }
}
