package androidx.compose.material.ripple

import xq.RippleHolder

/**
 * A [Runnable] that picks its work from [action]: 0 clears the ripples of a
 * [RippleHostView], any other value releases the host held by a [RippleHolder].
 */
class RippleActionRunnable(
    val target: Any,
    val action: Int
) : Runnable {
    /**
     * Runs once per post; any nonzero action takes the release branch.
     */
    override fun run() {
        if (action == 0) {
            // The cast throws ClassCastException if target is not a RippleHostView, so callers
            // must pair action 0 with one.
            RippleHostView.clearRipples(target as RippleHostView)
        } else {
            (target as RippleHolder).host.release()
        }
    }
}
