package app.brivanor.binding

import android.view.View

import com.torlanix.brivanor.memberbinding.MemberBindingFragment

import sync.StateSyncer

/**
 * [kind] 0 hides the progress view of the fragment behind a [MemberBindingFragment.BindingErrorCallback];
 * any other value passes a [StateSyncer]'s current source value to its target.
 */
class ActionRunnable(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // The callback must hold a fragment whose progress view is created, or this throws.
            0 -> (target as MemberBindingFragment.BindingErrorCallback).fragment.progressView.visibility = View.GONE
            else -> {
                val syncer = target as StateSyncer
                // Reads the source at run time, so the target gets its latest value.
                syncer.target.update(syncer.source.current())
            }
        }
    }
}
