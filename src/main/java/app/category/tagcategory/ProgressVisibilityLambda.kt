/*
 * Shows or hides a loading indicator according to the loading flag.
 */
package app.category.tagcategory

import android.view.View
import android.widget.ProgressBar
import com.torlanix.category.tagcategory.TagCategoryFragment

class ProgressVisibilityLambda(private val fragment: TagCategoryFragment): (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        with(fragment) {
            // While pull-to-refresh is active, its own indicator shows the loading state
            if (swipeRefreshLayout.isRefreshing) {
                // While refreshing, only the end of loading matters: false stops the refresh
                // indicator, and true does nothing.
                if (!isLoading) {
                    swipeRefreshLayout.isRefreshing = false
                }
            } else {
                // Without a pull-to-refresh, the progress bar shows the state instead. For
                // example, true makes it VISIBLE and false makes it GONE, so it takes no layout
                // space.
                val progressView = progressBar.value as ProgressBar
                if (isLoading) {
                    progressView.visibility = View.VISIBLE
                } else {
                    progressView.visibility = View.GONE
                }
            }
        }
    }
}
