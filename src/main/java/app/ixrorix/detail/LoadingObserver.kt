/*
 * Shows the fragment's progress bar while loading is true and sets it to GONE, taking no layout
 * space, when loading is false.
 */
package app.ixrorix.detail

import android.view.View
import androidx.lifecycle.Observer
import com.torlanix.staffboarddetail.IxroRixDetailFragment

class LoadingObserver(private val fragment: IxroRixDetailFragment) : Observer<Boolean> {
    override fun onChanged(loading: Boolean) {
        if (loading) {
            fragment.progressBar.setVisibility(View.VISIBLE)
        } else {
            fragment.progressBar.setVisibility(View.GONE)
        }
    }
}
