package com.torlanix.productfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dispatcher.ResultCallbackHolder
import filterlistener.ProductFilterListener
import productfilter.DiffCalculateLambda
import productfilter.ProductFilterAdapter
import searchfilter.SearchFilterInfo

/**
 * The product filter page: price range, pay and shipping types and product tag groups of a product
 * list, which the user narrows it by. Given no [filterInfo], it takes it from the screen holding it
 * (a [ProductFilterHost]).
 */
class ProductFilterFragment(private val filterInfo: SearchFilterInfo? = null) : Fragment() {
    lateinit var viewModel: ProductFilterViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(ProductFilterViewModel::class.java)
        val adapter = ProductFilterAdapter(ProductFilterListener(viewModel))
        (view as RecyclerView).adapter = adapter
        viewModel.items.observe(viewLifecycleOwner, ProductFilterAdapter.FunctionObserver(DiffCalculateLambda(adapter, ResultCallbackHolder())))
        (filterInfo ?: (parentFragment as? ProductFilterHost)?.productFilterInfo())?.let { viewModel.start(it) }
    }

    /** The option chosen on this page; null before the page is shown. */
    fun currentOption(): Any? = if (::viewModel.isInitialized) viewModel.currentOption() else null

    fun reset() = resetFilter()

    fun resetFilter() {
        if (::viewModel.isInitialized) viewModel.reset()
    }
}
