/*
 * Handles the apply button of the search filter sheet. It reads the current option from the filter
 * controller and stamps it with the category chosen in the category tree. It then hands the option
 * to the search result view model and closes the sheet. Both delegates are read through the
 * fragment's delegated property list: index 0 for the controller, 1 for the tree.
 */
package searchfilter

import android.view.View
import com.torlanix.search.result.filter.SearchFilterBottomSheetDialogFragment
import feature.FeatureChecker

class ApplyClickListener(private val fragment: SearchFilterBottomSheetDialogFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // The safe cast yields null when there is no controller or the current option is not a
        // SearchFilterOption. In that case nothing is applied, but the sheet is still dismissed.
        val searchFilter = fragment.searchFilterControllerDelegate.getValue(
            fragment,
            SearchFilterBottomSheetDialogFragment.delegatedProperties[0]
        )?.currentOption() as? SearchFilterOption
        // Inside, a missing tree model, selection state or selected item gives a category id of 0.
        searchFilter?.also {
            // The category picked in the tree is applied together with the filter option
            val categoryId =
                fragment.categoryTreeViewModelDelegate.getValue(
                    fragment,
                    SearchFilterBottomSheetDialogFragment.delegatedProperties[1]
                )?.selectionState?.value?.selectedItem?.categoryId ?: 0
            val searchResultViewModel = fragment.searchResultViewModelLazy.value
            searchResultViewModel.applyFilterOption(
                it.copy(
                    categoryId = categoryId,
                ),
                FeatureChecker(fragment.requireContext())
            )
        }
        // Runs whether or not an option was applied.
        fragment.dismiss()
    }
}
