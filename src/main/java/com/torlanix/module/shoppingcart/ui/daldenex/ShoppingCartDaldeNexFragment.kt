package com.torlanix.module.shoppingcart.ui.daldenex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shoppingcart.checkout.ShoppingCartCheckPresenter

/**
 * Native cart check-sale page (DaldeNex): the cart rows in a list driven by a
 * [ShoppingCartCheckPresenter], with a progress overlay while the cart is recalculated.
 * "com.torlanix.shoppingcartv4.nospace" in the arguments drops the list's top spacing.
 */
open class ShoppingCartDaldeNexFragment : Fragment() {
    private lateinit var checkPresenter: ShoppingCartCheckPresenter
    var mAdapter: RecyclerView.Adapter<*> = ConcatAdapter()
        set(value) {
            field = value
            if (::list.isInitialized) list.adapter = value
        }
    private lateinit var list: RecyclerView
    private lateinit var progress: ProgressBar

    fun getPresenter(): ShoppingCartCheckPresenter = checkPresenter

    fun setPresenter(presenter: ShoppingCartCheckPresenter) {
        checkPresenter = presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val noSpace = arguments?.getBoolean(ARG_NO_SPACE) ?: false
        list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            if (!noSpace) setPadding(0, (12 * resources.displayMetrics.density).toInt(), 0, 0)
        }
        progress = ProgressBar(context).apply { visibility = View.GONE }
        return FrameLayout(context).apply {
            addView(list)
            addView(progress, FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (::checkPresenter.isInitialized) checkPresenter.loadData()
    }

    fun showProgress() {
        if (::progress.isInitialized) progress.visibility = View.VISIBLE
    }

    fun dismissProgress() {
        if (::progress.isInitialized) progress.visibility = View.GONE
    }

    /** Redraws the rows after one item of [groupIndex] changed back to its server state. */
    fun reloadItem(groupIndex: Int, itemIndex: Int) {
        mAdapter.notifyDataSetChanged()
    }

    companion object {
        const val ARG_NO_SPACE = "com.torlanix.shoppingcartv4.nospace"
    }
}
