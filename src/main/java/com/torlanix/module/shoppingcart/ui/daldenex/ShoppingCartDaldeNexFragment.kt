/*
 * Native cart check page: cart rows shown by a SalePageAdapter in a list, a progress bar centred
 * over that list, and a next-step footer whose button submits through the check presenter.
 * onCreate builds the adapter from the host cart activity. Unless a presenter was set before, it
 * also builds a PromoteCartPresenter that calculates through the host and has a lambda that puts a
 * cart into the host's cart storage. onViewCreated shows progress and starts loading. Presenter
 * callbacks then fill the rows, hide progress or show messages, while row events from the adapter
 * go back to the presenter or open other pages in the cart's content frame.
 */
package com.torlanix.module.shoppingcart.ui.daldenex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ErrorMessageProvider
import app.resources.ShoppingCartLayoutIds
import app.shoppingcart.di.ShoppingCartComponentProvider
import cart.CheckoutSummaryView
import app.shoppingcart.checkout.CartApiCallback
import app.shoppingcart.checkout.RemoveItemConfirmListener
import app.shoppingcart.checkout.PromoteCartPresenter
import app.shoppingcart.checkout.ShoppingCartCheckPresenter
import app.util.ToastHelperStatic
import app.view.helper.FavoriteSkuSet
import cart.CartItem
import cart.CartItemQuantity
import cartapi.ShoppingCartApiClient
import cartdata.ShoppingCartFailCallback
import com.google.android.exoplayer2.source.w_2
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.data.model.shoppingcart.v4.ModifyShoppingCartItemRequest
import com.torlanix.data.model.shoppingcart.v4.SelectedDeliveryPeriod
import com.torlanix.data.model.shoppingcart.v4.SelectedMaxDeliveryCount
import com.torlanix.data.model.shoppingcart.v4.TelreMex
import com.torlanix.module.shoppingcart.ui.AbsShoppingCartDataActivity
import com.torlanix.module.shoppingcart.ui.AbsShoppingCartDataFragment
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShoppingCartCheckoutAndDeliveryFragment
import com.torlanix.module.shoppingcart.ui.daldenex.ralrenia.RalreNiaFragment
import com.torlanix.module.shoppingcart.ui.daldenex.reachqty.ShoppingCartReachQtyFragment
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import navigation.FragmentTransactionBuilder
import shoppingcart.callbacks.ReturnCodeObserver

/**
 * Native cart check-sale page (DaldeNex): the cart rows in a [SalePageAdapter] list driven by a
 * [ShoppingCartCheckPresenter], with a progress overlay while the cart is recalculated.
 * "com.torlanix.shoppingcartv4.nospace" in the arguments drops the list's top spacing.
 */
open class ShoppingCartDaldeNexFragment : AbsShoppingCartDataFragment(), SalePageAdapter.SalePageAdapterListener, PromoteCartPresenter.View {
    /**
     * If setPresenter is called before onCreate, onCreate keeps that presenter instead of building
     * its own.
     */
    private lateinit var checkPresenter: ShoppingCartCheckPresenter
    var mAdapter: RecyclerView.Adapter<*> = ConcatAdapter()
        set(value) {
            field = value
            // Swapping the adapter also puts it on the list once the list exists; before
            // onCreateView, the list picks up the current value when it is built.
            if (::list.isInitialized) list.adapter = value
        }
    private lateinit var salePageAdapter: SalePageAdapter
    private lateinit var list: RecyclerView
    private lateinit var progress: ProgressBar
    /**
     * Cleared in onDestroy; the delete calls are kept in the activity's own disposables, not in
     * these.
     */
    val disposables = CompositeDisposable()

    fun getPresenter(): ShoppingCartCheckPresenter = checkPresenter

    fun setPresenter(presenter: ShoppingCartCheckPresenter) {
        checkPresenter = presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be an AbsShoppingCartDataActivity, or this cast throws.
        val host = requireActivity() as AbsShoppingCartDataActivity
        salePageAdapter = SalePageAdapter(host, host.presenter, host.cartPresenter)
        salePageAdapter.listener = this
        mAdapter = salePageAdapter
        if (!::checkPresenter.isInitialized) {
            // lateinit lets the calculation lambda name the presenter it is passed to; the lambda
            // reads the variable only when it runs, after the assignment below.
            lateinit var presenter: PromoteCartPresenter
            // A failed calculation leaves the rows as they were and tells the member the error's code.
            val failCallback = ShoppingCartFailCallback { source, code, _ ->
                dismissProgress()
                ToastHelperStatic.show(host, ErrorMessageProvider.getErrorMessage(source, code))
            }
            // The presenter gets this page as its view, a calculation through the host that
            // reports to its cartUpdateCallback or to the fail callback, and a lambda that stores
            // a cart in the host's cart storage.
            presenter = PromoteCartPresenter(this, { host.calculateShoppingCart(presenter.cartUpdateCallback, failCallback) }) {
                host.cartStorage.setShoppingCart(it)
            }
            checkPresenter = presenter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Missing arguments and a missing flag both keep the top spacing.
        val noSpace = arguments?.getBoolean(ARG_NO_SPACE) ?: false
        list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            // 12 dp of top padding: on a density-2 screen, 12 × 2 = 24 px, truncated toward zero.
            if (!noSpace) setPadding(0, (12 * resources.displayMetrics.density).toInt(), 0, 0)
        }
        // Starts hidden; showProgress and dismissProgress toggle it and do nothing before it
        // exists.
        progress = ProgressBar(context).apply { visibility = View.GONE }
        // With no parent given, the footer root's own layout_ attributes are not applied; the
        // LinearLayout below gives it default params.
        val footer = inflater.inflate(ShoppingCartLayoutIds.shoppingcart_next_step_footer, null)
        footer.requireViewById<View>(R.id.shoppingcart_next_step_button).setOnClickListener { checkPresenter.submit() }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(FrameLayout(context).apply {
                addView(list)
                // -2 wraps the progress bar to its own size, centred over the list.
                addView(progress, FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER))
            }, LinearLayout.LayoutParams(-1, 0, 1f))
            addView(footer)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Progress shows first; dismissProgress, which the fail callback calls, hides it again.
        showProgress()
        checkPresenter.loadData()
    }

    override fun onDestroy() {
        // Drops this page's subscriptions; clear, unlike dispose, leaves the container usable for
        // later adds.
        disposables.clear()
        super.onDestroy()
    }

    override fun showProgress() {
        if (::progress.isInitialized) progress.visibility = View.VISIBLE
    }

    override fun dismissProgress() {
        if (::progress.isInitialized) progress.visibility = View.GONE
    }

    override fun dismissDialog() {}

    override fun goBack() {
        // Goes back through the dispatcher, so registered back callbacks run just as for the
        // system back.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /** The next step: checkout and delivery goes over the cart, calculating the cart the member confirmed; back returns here. */
    override fun onConfirmClicked() {
        // The shared data manager is set to Calculate before the checkout page is committed, so
        // the state is already in place when that page starts.
        ShoppingCartComponentProvider.get().shoppingCartDataManager.setState(CheckoutSummaryView.State.Calculate)
        FragmentTransactionBuilder().apply {
            fragment = ShoppingCartCheckoutAndDeliveryFragment()
            containerId = R.id.shoppingcart_content_frame
            function = FragmentTransactionBuilder.BackStackMode.AddStack
            tag = "ShoppingCartDaldeNexFragment"
        }.commit(activity)
    }

    /** Shows [items] as the cart's rows. */
    override fun showItems(items: ArrayList<CartItemQuantity>) {
        // The list is replaced, not merged, and every row is redrawn, since no per-row change is
        // known.
        salePageAdapter.salePages = items
        salePageAdapter.notifyDataSetChanged()
    }

    override fun refreshView() = salePageAdapter.notifyDataSetChanged()

    val mContext get() = requireContext()

    /**
     * Messages show in an OK-only dialog with no click action.
     */
    override fun showMessage(message: String) = showDialog(message, null)

    fun showDialog(message: String?, listener: android.content.DialogInterface.OnClickListener?) {
        // A null listener means OK just closes the dialog.
        AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton(android.R.string.ok, listener).show()
    }

    /** A cart call failed with [exception]; the member was told [line]. */
    fun showException(line: String, exception: Throwable?) {
        // Only logs, under the tag "ShoppingCart"; nothing is shown here.
        android.util.Log.w("ShoppingCart", line, exception)
    }

    override fun deleteItem(position: Int, item: CartItem) {
        // The request carries the shop id and the row's sale page, SKU and quantity. The result
        // goes to CartApiCallback with the item and its position, and the subscription is kept in
        // the activity's disposables, not this page's.
        val request = ModifyShoppingCartItemRequest(AppConfig2.getShopId(), item.salePageId, item.skuId, item.qty)
        (requireActivity() as AbsShoppingCartDataActivity).disposables.add(
            w_2.a(ShoppingCartApiClient.getService().deleteShoppingCartItem(request), "compose(...)")
                .subscribeWith(ReturnCodeObserver(CartApiCallback(this, item, position))) as Disposable
        )
    }

    /** Redraws the rows after one item of [groupIndex] changed back to its server state. */
    fun reloadItem(groupIndex: Int, itemIndex: Int) {
        // Both indexes are unused: the whole list is redrawn.
        mAdapter.notifyDataSetChanged()
    }

    /** A row changed its quantity: the cart is calculated again with it. */
    override fun onSalePageAction(cartItem: CartItem) {
        // Progress shows first; if the item is not in salePages, indexOf passes -1 to the
        // presenter.
        showProgress()
        checkPresenter.updateQuantity(salePageAdapter.salePages.indexOf(cartItem), cartItem)
    }

    /**
     * Empty overrides like this one and the others below need no action on this page.
     */
    override fun onSpecChanged(quantity: Int, salePageId: String, isOutOfStock: Boolean) {}
    override fun onRefresh() = checkPresenter.refresh()
    override fun onSalePageCheck(cartItem: CartItem) = checkPresenter.checkItem(cartItem)
    override fun onSalePageFavorite(cartItem: CartItem) {}
    /** The sale pages the member keeps as favourites. */
    val favoriteSkuSet get() = FavoriteSkuSet(context)
    /** A row went on the wish list: the rows are drawn again. */
    fun onFavoriteAdded() = mAdapter.notifyDataSetChanged()
    /** A row's remove button: once the member confirms, the row is taken out of the cart. */
    override fun onSalePageDelete(cartItem: CartItem) {
        // The row's index is taken when the dialog opens; cancel closes the dialog and keeps the
        // row.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.shoppingcart_delete)
            .setPositiveButton(android.R.string.ok, RemoveItemConfirmListener(this, cartItem, salePageAdapter.salePages.indexOf(cartItem)))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
    override fun onSalePageClick(telreMex: TelreMex) {}
    /** The coupon row opens the coupon selector in the cart's place; coming back shows the cart calculated again. */
    override fun onCouponClick() {
        FragmentTransactionBuilder().apply {
            fragment = RalreNiaFragment()
            containerId = R.id.shoppingcart_content_frame
            function = FragmentTransactionBuilder.BackStackMode.AddToBackStack
        }.commit(activity)
    }
    override fun onGiftCouponClick() {}
    override fun onViewHolderAction(viewHolder: RecyclerView.ViewHolder) {}
    /**
     * Delivery period and max delivery count picks go straight to the presenter.
     */
    override fun onDeliveryPeriodSelected(selectedDeliveryPeriod: SelectedDeliveryPeriod) = checkPresenter.setDeliveryPeriod(selectedDeliveryPeriod)
    /**
     * A line's promotion row was tapped ([shoppingcart.daldenex.SalePagePromotionView.handlePromotionClick] passes the
     * promotion's id and kind): a reach-quantity promotion opens its page over the cart.
     */
    override fun onQuantityChanged(position: Int, salePageId: String) {
        // Only a kind named exactly as PromotionTypeDef.ReachQty goes on; any other kind returns
        // with nothing opened.
        if (salePageId != PromotionTypeDef.ReachQty.name) return
        FragmentTransactionBuilder().apply {
            // The page is built from [position], the first value the promotion row passes.
            fragment = ShoppingCartReachQtyFragment.newInstance(position)
            containerId = R.id.shoppingcart_content_frame
            function = FragmentTransactionBuilder.BackStackMode.AddToBackStack
        }.commit(activity)
    }
    override fun onItemRemoved(giftQuantity: Int) {}
    override fun onMaxDeliveryCountSelected(selectedMaxDeliveryCount: SelectedMaxDeliveryCount) = checkPresenter.setMaxDeliveryCount(selectedMaxDeliveryCount)
    override fun onSalePageRemove(salePage: TelreMex) {}
    override fun onPositionSelected(scrollPosition: Int) {}

    companion object {
        /**
         * Argument key: true drops the list's 12 dp top padding.
         */
        const val ARG_NO_SPACE = "com.torlanix.shoppingcartv4.nospace"
    }
}
