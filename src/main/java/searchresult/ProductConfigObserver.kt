package searchresult

import com.torlanix.search.result.SearchResultFragment

/** Redraws the listed cards when the product settings change (e.g. restricted products were confirmed). */
class ProductConfigObserver(private val fragment: SearchResultFragment) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) = fragment.productAdapter.notifyDataSetChanged()
}
