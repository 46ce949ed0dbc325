/*
 * Builds the filter sheet in code: a row of text tabs that switch a ViewPager2, the pager with
 * pages from a list of named fragment factories, and a Reset/Apply button row, stacked vertically.
 * The sheet acts as the ProductFilterHost and builds its filter state from the activity-scoped
 * search result view model. Its two delegated properties repeat their lookup on every read, so
 * callers get whatever is current at that moment. The category page asks the same provider for the
 * same view model, and that is how the sheet and the page share the category selection.
 */
package com.torlanix.search.result.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torlanix.R
import com.torlanix.productfilter.ProductFilterFragment
import com.torlanix.productfilter.ProductFilterHost
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import search.result.SearchResultViewModel
import searchfilter.ApplyClickListener
import searchfilter.CategoryFragmentFactory
import searchfilter.FilterPagerAdapter
import searchfilter.FragmentProvider
import searchfilter.ProductFilterFragmentFactory
import searchfilter.ResetClickListener
import searchfilter.SearchFilterInfo

/**
 * The search result's filter sheet: a filter page (price range, pay and shipping types, product
 * tags) and a category page, over Reset and Apply. Apply narrows the search result page's search.
 */
class SearchFilterBottomSheetDialogFragment : BottomSheetDialogFragment(), ProductFilterHost {
    /** The search result page's view model, which the sheet is opened over. */
    val searchResultViewModelLazy: Lazy<SearchResultViewModel> = lazy {
        // Scoped to the activity, so the sheet gets the same instance as anything else that asks
        // the activity's provider for this class. It is created on first access, which must happen
        // while the sheet is attached.
        ViewModelProvider(requireActivity()).get(SearchResultViewModel::class.java)
    }

    /** The filter page, once it is shown. */
    val searchFilterControllerDelegate = ReadOnlyProperty<SearchFilterBottomSheetDialogFragment, ProductFilterFragment?> { sheet, _ ->
        sheet.childFragmentManager.fragments.filterIsInstance<ProductFilterFragment>().firstOrNull()
    }

    /** The category page's state. */
    val categoryTreeViewModelDelegate = ReadOnlyProperty<SearchFilterBottomSheetDialogFragment, SearchFilterCategoryViewModel?> { sheet, _ ->
        ViewModelProvider(sheet).get(SearchFilterCategoryViewModel::class.java)
    }

    /**
     * Each read searches the child fragment manager again, and gives null until a filter page has
     * been added.
     */
    val searchFilterController by searchFilterControllerDelegate
    /**
     * Each read goes through ViewModelProvider(sheet), which returns the one instance kept in the
     * sheet's store, the same one the category page gets.
     */
    val categoryTreeViewModel by categoryTreeViewModelDelegate

    /**
     * Builds a fresh filter state from the result view model on every call instead of keeping one.
     */
    override fun productFilterInfo(): SearchFilterInfo = searchResultViewModelLazy.value.buildFilterState()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val providers = listOf(
            FragmentProvider(getString(R.string.search_filter), ProductFilterFragmentFactory),
            FragmentProvider(getString(R.string.search_filter_category), CategoryFragmentFactory),
        )
        val pager = ViewPager2(context).apply { adapter = FilterPagerAdapter(this@SearchFilterBottomSheetDialogFragment).also { it.providers = providers } }
        val tabs = LinearLayout(context)
        // The tab at index i sets currentItem to i, so this list's order is also the page order:
        // the filter page is 0 and the category page is 1.
        providers.forEachIndexed { index, provider ->
            tabs.addView(TextView(context).apply {
                text = provider.name
                setPadding(32, 24, 32, 24)
                setOnClickListener { pager.currentItem = index }
            })
        }
        val buttons = LinearLayout(context).apply {
            // Both buttons have width 0 and weight 1, so they split the row's width equally.
            addView(Button(context).apply { setText(R.string.search_filter_reset); setOnClickListener(ResetClickListener(this@SearchFilterBottomSheetDialogFragment)) },
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(Button(context).apply { setText(R.string.search_filter_apply); setOnClickListener(ApplyClickListener(this@SearchFilterBottomSheetDialogFragment)) },
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs)
            // The pager's fixed height is PAGE_HEIGHT_DP in pixels. For example, at density 2.5 it
            // is 400 × 2.5 = 1000 px.
            addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (PAGE_HEIGHT_DP * resources.displayMetrics.density).toInt()))
            addView(buttons)
        }
    }

    companion object {
        const val TAG = "SearchFilterBottomSheet"
        private const val PAGE_HEIGHT_DP = 400

        /** The sheet's delegated properties: the filter page (0) and the category page's state (1). */
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            SearchFilterBottomSheetDialogFragment::searchFilterController,
            SearchFilterBottomSheetDialogFragment::categoryTreeViewModel,
        )
    }
}
