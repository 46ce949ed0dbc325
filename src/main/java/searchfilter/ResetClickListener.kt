/*
 * Handles the reset button of the search filter sheet. It clears the category tree selection
 * first, then the filter controller's filter, fetching them at delegated property indexes 1 and 0.
 * A null delegate skips its reset, and the sheet stays open.
 */
package searchfilter

import android.view.View
import com.torlanix.search.result.filter.SearchFilterBottomSheetDialogFragment

class ResetClickListener(private val fragment: SearchFilterBottomSheetDialogFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.categoryTreeViewModelDelegate.getValue(
            fragment,
            SearchFilterBottomSheetDialogFragment.delegatedProperties[1]
        )?.resetCategory()

        fragment.searchFilterControllerDelegate.getValue(
            fragment,
            SearchFilterBottomSheetDialogFragment.delegatedProperties[0]
        )?.resetFilter()
    }
}
