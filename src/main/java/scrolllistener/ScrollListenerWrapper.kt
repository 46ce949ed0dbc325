/*
 * Passes both scroll callbacks unchanged to the wrapped listener and adds no logic of its own.
 */
package scrolllistener

import androidx.recyclerview.widget.RecyclerView

/** Hands a list's scroll events to another scroll listener. */
class ScrollListenerWrapper(private val listener: RecyclerView.OnScrollListener) : RecyclerView.OnScrollListener() {
    /**
     * newState is one of RecyclerView's SCROLL_STATE constants.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = listener.onScrollStateChanged(recyclerView, newState)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = listener.onScrolled(recyclerView, dx, dy)
}
