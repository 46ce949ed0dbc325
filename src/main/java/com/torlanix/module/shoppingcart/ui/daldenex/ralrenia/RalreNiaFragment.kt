/*
 * Coupon selector shown in the cart screen. onCreate builds a RalreNiaRepo from the context, the
 * host activity as a ShoppingCartView and the shared cart data manager, then gets a
 * RalreNiaViewModel for it through ViewModelFactory. onViewCreated wires the list, empty view,
 * progress bar, toasts and back navigation to the view model's live data, and sends the use button
 * to applyCoupons. Only after the observers are registered does it call load.
 */
package com.torlanix.module.shoppingcart.ui.daldenex.ralrenia

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ralrenia.BackPressLambda
import app.ralrenia.ProgressVisibilityLambda
import app.ralrenia.RalreNiaListener
import app.ralrenia.RalreNiaRepo
import app.ralrenia.RalreNiaViewModel
import app.ralrenia.ViewModelFactory
import app.resources.ShoppingCartLayoutIds
import app.resources.StringResources
import app.shoppingcart.di.ShoppingCartComponentProvider
import com.torlanix.R
import com.torlanix.views.ProgressBarView
import couponlist.CouponSelectorFormatter
import shoppingcart.callbacks.ShoppingCartView
import shoppingcart.coupon.ListDiffUpdater
import shoppingcart.coupon.RalreNiaAdapter

/**
 * The cart's coupon selector: the member's coupons for the cart, each ticked as the cart has it;
 * the use button makes the ticked ones the cart's and goes back to the cart, which calculates its
 * totals with them. Shown in the cart screen, whose activity is the [ShoppingCartView].
 */
class RalreNiaFragment : Fragment() {
    /**
     * Set in onCreate; for an owner that already has one, the provider returns the kept view model
     * and ignores the new repo.
     */
    lateinit var viewModel: RalreNiaViewModel

    val _context: Context get() = requireContext()

    /**
     * Lazy, so it is made on first use, when load receives it in onViewCreated.
     */
    val formatter by lazy { CouponSelectorFormatter(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must implement ShoppingCartView, or this cast throws.
        val repo = RalreNiaRepo(requireContext(), requireActivity() as ShoppingCartView)
        repo.shoppingCartDataManager = ShoppingCartComponentProvider.get().shoppingCartDataManager
        viewModel = ViewModelProvider(this, ViewModelFactory(repo))[RalreNiaViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(ShoppingCartLayoutIds.shoppingcart_coupon_selector_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(StringResources.shoppingcart_coupon_selector_title)
        val adapter = RalreNiaAdapter(RalreNiaListener(this))
        view.requireViewById<RecyclerView>(R.id.coupon_selector_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val empty = view.requireViewById<View>(R.id.coupon_selector_empty)
        val update = ListDiffUpdater(adapter)
        // Each list update goes through the diff updater; the empty view shows only when the list
        // has no items.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            update(items.map { it.row })
            empty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.progressVisible.observe(viewLifecycleOwner, ProgressVisibilityLambda(view.requireViewById<ProgressBarView>(R.id.coupon_selector_progress)))
        viewModel.toastMessage.observe(viewLifecycleOwner) { Toast.makeText(requireContext(), it.toastMessage, Toast.LENGTH_SHORT).show() }
        // Back presses the view model asks for go to BackPressLambda with this fragment.
        viewModel.backPress.observe(viewLifecycleOwner, BackPressLambda(this))
        view.requireViewById<View>(R.id.coupon_selector_use_button).setOnClickListener { viewModel.applyCoupons() }
        viewModel.load(formatter)
    }
}
