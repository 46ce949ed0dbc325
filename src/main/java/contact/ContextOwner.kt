package contact

import android.content.Context

/** Something that holds a context to start screens from. */
interface ContextOwner {
    val context: Context
}
