/*
 * Task failure listener that discards the exception, so a failed task reports nothing.
 */
package app.routing

import com.google.android.gms.tasks.OnFailureListener

class IgnoringFailureListener : OnFailureListener {

    override fun onFailure(p0: Exception) {
        // ignore
    }
}
