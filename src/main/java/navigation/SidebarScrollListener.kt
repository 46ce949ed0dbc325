package navigation

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.navigationpage.NavigationPageFragment

/** Shows the back-to-top button once the list is scrolled away from its top, and hides it at the top. */
internal class SidebarScrollListener(
    private val fragment: NavigationPageFragment,
    private val goToTop: ImageView,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        if (first == 0) fragment.isScrollingToTop = false
        goToTop.visibility = if (first > 0 && !fragment.isScrollingToTop) View.VISIBLE else View.GONE
        goToTop.imageAlpha = if (goToTop.visibility == View.VISIBLE) 255 else 0
    }
}
