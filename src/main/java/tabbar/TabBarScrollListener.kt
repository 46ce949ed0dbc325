package tabbar

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Slides the tab bar above a list out of sight (up to [tabBarHeight] pixels) while the list
 * scrolls down, and back while it scrolls up; [offset] is where it starts.
 */
class TabBarScrollListener(private val tabBarHeight: Int, private val tabBar: View, private var offset: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        offset = (offset + dy).coerceIn(0, tabBarHeight)
        tabBar.translationY = -offset.toFloat()
    }
}
