package app.cms

import androidx.lifecycle.Lifecycle

/**
 * Lifecycle calls forwarded to a CMS page.
 */
interface CmsLifecycle {
    fun start()

    fun pause()

    fun resume()

    fun cleanUp()

    /** Forwards a lifecycle [event] of the page's host to the matching call. */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> start()
            Lifecycle.Event.ON_RESUME -> resume()
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> pause()
            Lifecycle.Event.ON_DESTROY -> cleanUp()
            else -> {}
        }
    }
}
