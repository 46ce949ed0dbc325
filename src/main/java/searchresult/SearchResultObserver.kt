package searchresult

import android.view.View
import app.util.HeaderBinding
import com.torlanix.R
import com.torlanix.search.result.SearchResultFragment
import paging.PagingState
import productcard.ProductCardEntity

/** Lists a loaded page of products (after the ones shown, for a further page) and how many are listed. */
class SearchResultObserver(private val fragment: SearchResultFragment) :
    (HeaderBinding<List<ProductCardEntity>, PagingState, Boolean, String>) -> Unit {
    override fun invoke(page: HeaderBinding<List<ProductCardEntity>, PagingState, Boolean, String>) {
        if (!page.third) fragment.productAdapter.clear()
        fragment.onDataLoaded(page.first)
        fragment.progressBar.visibility = View.GONE
        fragment.finishRefresh()
        val count = fragment.productAdapter.itemCount
        fragment.countTitle.text = fragment.resources.getQuantityString(R.plurals.search_result_count, count, count)
    }
}
