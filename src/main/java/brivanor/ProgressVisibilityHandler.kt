/*
 * Shows the fragment's progress bar while the loading state reports loading, and otherwise hides
 * it with GONE so it takes no layout space.
 */
package brivanor

import android.view.View
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import uistate.LoadingState

internal class ProgressVisibilityHandler(
    private val fragment: BrivaNorFragmentV3
) : (LoadingState) -> Unit {
    override fun invoke(loadingState: LoadingState) {
        val visibility = if (loadingState.isLoading) View.VISIBLE else View.GONE
        fragment.progressBar.visibility = visibility
    }
}
