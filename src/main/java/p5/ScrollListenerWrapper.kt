package p5

import androidx.recyclerview.widget.RecyclerView

/** Passes a list's scroll events on to [listener], if any. */
class ScrollListenerWrapper(private val listener: RecyclerView.OnScrollListener?) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        listener?.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        listener?.onScrolled(recyclerView, dx, dy)
    }
}
