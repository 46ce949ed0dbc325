package navigation

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.Observer
import app.event.ActionEvent
import app.launch.StringIds
import com.torlanix.navigationpage.NavigationPageFragment
import com.torlanix.navigationpage.R

/** Tells the member that the page could not do what was asked, and stops the progress bar. */
internal class ErrorEventObserver(private val fragment: NavigationPageFragment) : Observer<ActionEvent<Boolean>> {
    override fun onChanged(value: ActionEvent<Boolean>) {
        value.getContentIfNotHandled() ?: return
        fragment.binding.root.findViewById<ProgressBar>(R.id.sidebar_progress_bar)?.visibility = View.GONE
        Toast.makeText(fragment.requireContext(), StringIds.alert_system_busy, Toast.LENGTH_SHORT).show()
    }
}
