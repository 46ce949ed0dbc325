/*
 * Draws the category page as plain text rows in a scroll view and keeps them in step with the view
 * model it shares with its parent sheet. A change to the loaded categories or to the selection
 * redraws the whole list. A tap goes to the view model's select, and the new state comes back
 * through the same observer.
 */
package com.torlanix.search.result.filter

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The filter sheet's category page: the categories of the searched products, one of which can be chosen. */
class SearchFilterCategoryFragment : Fragment() {
    private lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws unless this fragment sits directly under the filter sheet.
        val sheet = requireParentFragment() as SearchFilterBottomSheetDialogFragment
        val viewModel = ViewModelProvider(sheet).get(SearchFilterCategoryViewModel::class.java)
        viewModel.categories.observe(viewLifecycleOwner) { show(viewModel) }
        viewModel.selectionState.observe(viewLifecycleOwner) { show(viewModel) }
        // Asks for the keyword's categories; the view model skips the request when the keyword is
        // the one it already loaded.
        viewModel.load(sheet.searchResultViewModelLazy.value.keywordLive.value)
    }

    private fun show(viewModel: SearchFilterCategoryViewModel) {
        val chosen = viewModel.selectionState.value?.selectedItem?.categoryId
        list.removeAllViews()
        viewModel.categories.value.orEmpty().forEach { item ->
            list.addView(TextView(list.context).apply {
                // For example "Shoes (12)". The chosen row is bold, and a second tap on it clears
                // the choice and turns it back to normal.
                text = "${item.name} (${item.count})"
                setPadding(32, 24, 32, 24)
                setTypeface(null, if (item.categoryId == chosen) Typeface.BOLD else Typeface.NORMAL)
                setOnClickListener { viewModel.select(item) }
            })
        }
    }
}
