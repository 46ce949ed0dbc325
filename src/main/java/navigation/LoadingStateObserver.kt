package navigation

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.torlanix.navigationpage.NavigationPageFragment
import com.torlanix.navigationpage.R

/** Shows the progress bar while the page is busy (making a share link). */
internal class LoadingStateObserver(private val fragment: NavigationPageFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.root.findViewById<ProgressBar>(R.id.sidebar_progress_bar)?.visibility = if (value) View.VISIBLE else View.GONE
    }
}
