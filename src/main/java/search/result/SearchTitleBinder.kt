/*
 * Applies a chosen sort order to the search fragment: stores it in sortOrder and shows its string
 * resource on the order button.
 */
package search.result

import android.widget.TextView

import productlist.SortOrder

import com.torlanix.search.result.SearchResultFragment

class SearchTitleBinder(private val fragment: SearchResultFragment) :
    (SortOrder) -> Unit {
    override fun invoke(type: SortOrder) {
        fragment.sortOrder = type
        val text = fragment.getString(type.resourceId)
        val textView: TextView = fragment.orderByButton
        textView.text = text
    }
}
