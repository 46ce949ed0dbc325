package contextstore

import android.content.Context

/** The application context, kept for the process once set at start. */
class ContextStore {
    var context: Context? = null

    companion object {
        @JvmStatic var instance: ContextStore? = null
    }
}
