/*
 * Builds the search page in code: a SearchView above a RecyclerView, with SearchListObserver
 * feeding the list from SearchViewModel's itemsLiveData. Query text goes to SearchQueryListener,
 * and submitted queries open search through DialogUtils. Recommended products fill a card map that
 * ProductCardViewModel loads. When itemsLiveData has no value yet, the page shows the default rows
 * and starts the hot keyword and recommendation loads. A view that is recreated over the retained
 * view model skips those loads. Tapping a row sets the query and submits it, and a clearable
 * header clears the history through the view model.
 */
package com.torlanix.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.R
import com.torlanix.utils.DialogUtils
import keyboard.KeyboardState
import productcard.ProductCardEntity
import productcard.viewmodel.ProductCardViewModel
import productcard.viewmodel.ProductCardViewModelFactory
import productcard.viewmodel.DataSourceHolder
import productcard2.ProductCardDataSource
import search.SearchListObserver
import search.SearchQueryListener
import search.SearchResultsUpdater

/**
 * The search page: a search box over the recent searches and the shop's hot keywords, which give
 * way to the server's keyword suggestions while typing. Tapping a row puts its keyword in the box
 * and searches it.
 */
class SearchPageFragment : Fragment(), SearchAdapter.OnSearchItemClickListener, SearchAdapter.OnSearchActionListener {
    /** Hands a new row list to the adapter, animating the difference. */
    inner class ListController {
        /**
         * The list is copied into a new ArrayList, so later changes to the caller's list don't
         * alter what was submitted.
         */
        fun submitList(list: List<*>) = SearchResultsUpdater(this@SearchPageFragment)(ArrayList(list))
    }

    lateinit var viewModel: SearchViewModel
    val adapter = SearchAdapter(this, this)
    val listController = ListController()
    /** Query length from which suggestions replace the recent searches. */
    val visibleThreshold = 1
    var currentThreshold = 0
    private lateinit var searchView: SearchView

    /** The recommended products' cards, by sale page id, which the cards' view model reads. */
    private val recommendCards by lazy {
        // The holder is scoped to this fragment, so the card map lives as long as the fragment
        // rather than the view. The map is a LinkedHashMap, so cards keep their insertion order.
        ViewModelProvider(this)[DataSourceHolder::class.java].getOrPut {
            object : ProductCardDataSource {
                override val cards: MutableMap<Int, ProductCardEntity> = LinkedHashMap()
            }
        }
    }
    val productCardViewModel: ProductCardViewModel by lazy {
        // The factory gets the same card source that onViewCreated writes to, so loadCards reads
        // those entries.
        ViewModelProvider(this, ProductCardViewModelFactory(requireContext(), recommendCards))[ProductCardViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        searchView = SearchView(context).apply {
            setIconifiedByDefault(false)
            queryHint = getString(R.string.hp_search_hint)
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SearchPageFragment.adapter
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchView)
            // A height of 0 with weight 1 lets the list take all the height left under the search
            // view.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            KeyboardState.attach(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        val observer = SearchListObserver(this)
        // The observer is tied to viewLifecycleOwner, so it is dropped with the view and
        // registered again when the view is recreated.
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { observer(it) }
        searchView.setOnQueryTextListener(SearchQueryListener(this))
        viewModel.searchSubmitted.observe(viewLifecycleOwner) { DialogUtils.openSearch(context, it, null, null, false) }
        // Cards are keyed by salePageId, so a repeated id overwrites the earlier card. The first
        // image page, or an empty string when there is none, serves as the main image. loadCards
        // runs only after the map is filled.
        viewModel.recommendProducts.observe(viewLifecycleOwner) { result ->
            result.products.forEach { recommendCards.cards[it.salePageId] = ProductCardEntity(it.salePageId, it.title, it.imageData.imagePages, it.imageData.imagePages.firstOrNull() ?: "", it.price.price, it.price.suggestPrice, isSoldOut = false, isComingSoon = it.imageData.isComingSoon) }
            productCardViewModel.loadCards()
        }
        // The value is null only before the view model has any items, and the view model outlives
        // the view, so these loads run once per view model.
        if (viewModel.itemsLiveData.value == null) {
            viewModel.showDefaultItems()
            viewModel.loadHotKeywords()
            viewModel.loadRecommendProducts()
        }
    }

    override fun onItemClick(item: Any?, position: Int) {
        // Passing true submits the query to the query listener. When the item yields no keyword,
        // nothing happens.
        viewModel.keywordOf(item)?.let { searchView.setQuery(it, true) }
    }

    override fun onClearHistory() = viewModel.clearHistory()
}
