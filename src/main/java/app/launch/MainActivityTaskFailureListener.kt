/*
 * A Play services task failure listener that ignores every failure.
 */
package app.launch

import com.google.android.gms.tasks.OnFailureListener

class MainActivityTaskFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // Failures are ignored.
    }
}
