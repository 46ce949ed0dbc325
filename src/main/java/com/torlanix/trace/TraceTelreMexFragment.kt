/*
 * Lists the member's favourites with one product card per row. The cards' data source lives in a
 * fragment-scoped view model, so it outlasts the view, and the card view model reads it under the
 * favourites category. onViewCreated starts the first load, and each later onResume reloads the
 * list. A left swipe removes a row from the adapter at once, then sends the delete with the same
 * category.
 */
package com.torlanix.trace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.favorite.FavoriteData
import app.launch.StringIds
import app.trace.coroutine.DeleteTraceItemLambda
import app.trace.coroutine.FavoriteListRefreshLambda
import app.trace.coroutine.TraceTelreMexLauncher
import com.torlanix.base.views.appcompat.ActionBarFragment
import databinding.BackInStockBinding
import com.torlanix.R
import navigation.ProductCardNavigator
import productcard.viewmodel.ProductCardViewModel
import productcard.viewmodel.ProductCardViewModelFactory
import productcard.viewmodel.DataSourceHolder

/**
 * The member's favourites (followed products), opened from the side menu: one product card a row; a
 * tap opens the product page and a swipe takes the product off the favourites.
 */
class TraceTelreMexFragment : ActionBarFragment() {
    var binding: BackInStockBinding? = null
    /**
     * getOrPut on the fragment-scoped holder reuses one TraceProductCards after the view is
     * recreated, and creates it only when none is held yet.
     */
    val productCardManager by lazy { ViewModelProvider(this)[DataSourceHolder::class.java].getOrPut { TraceProductCards() } }
    var productCardLoader: ProductCardViewModel? = null
    lateinit var mAdapter: TraceSalePageAdapter
    private var loaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BackInStockBinding.inflate(inflater, container, false)
        this.binding = binding
        // The category must be set before the loader is built. TraceProductCards returns it as its
        // trace id, and deletes pass it along too.
        productCardManager.category = getString(R.string.ga_data_category_favorite_trace)
        productCardLoader = ViewModelProvider(this, ProductCardViewModelFactory(requireContext(), productCardManager))[ProductCardViewModel::class.java]
        mAdapter = TraceSalePageAdapter(this, ::openSalePage)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        // Attaching the swipe helper here means a swipe reaches deleteTraceItem only while this
        // view's list is shown.
        ItemTouchHelper(SwipeToDelete()).attachToRecyclerView(binding.recyclerView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitle(StringIds.sidebar_trace_salepage)
        binding!!.progressBar.visibility = View.VISIBLE
        // This is the first load. onResume skips its own refresh this time, because loaded is
        // still false.
        TraceTelreMexLauncher(true, this).launch(viewLifecycleOwner.lifecycleScope)
    }

    /** Coming back to the list loads it again, so favourites changed elsewhere show. */
    override fun onResume() {
        super.onResume()
        // Opening the page runs onViewCreated's load and then onResume, which only sets loaded.
        // Coming back from a product page runs onResume again, and that refreshes the list.
        if (loaded) FavoriteListRefreshLambda(true, this)(viewLifecycleOwner.lifecycleScope)
        loaded = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view, so code that runs after onDestroyView must not
        // dereference it with `!!`.
        binding = null
    }

    private fun openSalePage(item: FavoriteData, salePageId: Int) {
        ProductCardNavigator.forSalePageId(salePageId, false).navigate(requireActivity(), null)
    }

    /** Takes the favourite at [position] off the list and off the member's favourites. */
    fun deleteTraceItem(position: Int) {
        // No list yet, or a position outside it, is ignored. This includes the -1 that
        // bindingAdapterPosition gives for a holder no longer in the adapter.
        val items = mAdapter.items ?: return
        if (position !in items.indices) return
        // The row is removed and the adapter told before the delete request runs, so the list
        // shrinks even while the request is in flight.
        val item = items.removeAt(position)
        mAdapter.notifyItemRemoved(position)
        DeleteTraceItemLambda(true, item, this, productCardManager.category)(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The drag flags are 0 and onMove returns false, so rows can only be swiped left, never
     * reordered.
     */
    private inner class SwipeToDelete : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = deleteTraceItem(viewHolder.bindingAdapterPosition)
    }
}
