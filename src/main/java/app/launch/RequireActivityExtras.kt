/*
 * Returns the activity's intent extras as a non-null Bundle, or throws IllegalStateException with
 * a message naming the activity.
 */
package app.launch

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class RequireActivityExtras(
    activity: FragmentActivity
) : () -> Bundle {
    val activity: Activity = activity

    override fun invoke(): Bundle = activity.run bundle@{
        val intent = this.intent
        val extras =
            if (intent != null) {
                intent.extras ?: error("Activity ${this@bundle} has null extras")
            } else {
                null
            }
        // A null intent reaches this line and reports a null intent; a non-null intent without
        // extras has already thrown the null-extras error above.
        extras ?: error("Activity ${this@bundle} has null intent")
    }
}
