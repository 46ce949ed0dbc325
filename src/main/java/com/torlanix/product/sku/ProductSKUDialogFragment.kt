/*
 * Inflates the dialog, gets a ProductSkuViewModel and wires each of its live data to a binder or a
 * view, so the view model holds the state and the views only mirror it. Host gives the binders the
 * root view, the lifecycle owner and the view model, and sends spec chart taps to
 * SpecChartClickHandler. The sale page is loaded only on a fresh start. The add-cart button either
 * opens the back-in-stock alert or adds to the cart; a successful add and a failed load both close
 * the dialog.
 */
package com.torlanix.product.sku

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.launch.StringIds
import app.product.chip.SkuOptionChipItem
import app.product.ui.ProductSkuRouter
import app.product.ui.QtyEnabledObserver
import app.product.ui.QtyValueObserver
import app.product.ui.SkuAddCartTitleBinder
import app.product.ui.SkuOptionsBinder
import app.product.ui.SkuStockQtyBinder
import app.product.ui.SkuViewModelHolder
import app.product.ui.SpecChartBinder
import app.product.ui.SpecChartClickHandler
import app.product.model.SpecChartLink
import app.util.ToastHelper
import com.torlanix.R
import com.torlanix.backinstockalert.dialog.BackInStockHelper
import com.torlanix.product.BackInStockDialogFinishListener
import com.torlanix.product.ProductPageActivity
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.product.data.SpecChartData

/**
 * The SKU dialog: loads the sale page, lets the member choose a SKU and a quantity, and adds them
 * to the cart; a successful add closes it. A sold-out SKU of a page with the back-in-stock alert
 * starts the alert (BackInStockHelper) instead.
 */
class ProductSKUDialogFragment : DialogFragment() {
    /**
     * Set in onViewCreated before any binder is made; the binders and the spec chart route reach
     * the views through it.
     */
    private lateinit var host: Host
    private var onHiddenListener: (() -> Unit)? = null

    /** [listener] runs when the dialog closes, however it closes. */
    fun setOnHiddenListener(listener: () -> Unit) {
        onHiddenListener = listener
    }

    /**
     * The listener runs after super, so it runs on every dismissal: by the member, after a
     * successful add, after a failed load or on the back-in-stock path.
     */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        onHiddenListener?.invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_product_sku, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, so the model and its loaded page outlive a rotation while the
        // view is rebuilt.
        val viewModel = ViewModelProvider(this)[ProductSkuViewModel::class.java]
        host = Host(view, viewModel)
        val owner = viewLifecycleOwner
        val qtyLayout = view.requireViewById<QtyLayout>(R.id.product_sku_dialog_qty)
        // The buttons only report a step of -1 or +1. The view model decides whether the quantity
        // changes, and the qty observer below writes the result back.
        qtyLayout.onStep = viewModel::changeQty

        val optionRows = mutableListOf<LiveData<List<SkuOptionChipItem>>>()
        val optionsBinder = SkuOptionsBinder(host, optionRows, view.requireViewById<LinearLayout>(R.id.product_sku_dialog_options))
        // show sets productState before options, so the title is already current when the options
        // arrive.
        viewModel.options.observe(owner) {
            view.requireViewById<TextView>(R.id.product_sku_dialog_title).text = viewModel.productState.data.title
            optionsBinder(it)
        }
        viewModel.stockQty.observe(owner, SkuStockQtyBinder(host)::invoke)
        viewModel.addCartTitle.observe(owner, SkuAddCartTitleBinder(host)::invoke)
        viewModel.specChart.observe(owner, SpecChartBinder(host)::invoke)
        viewModel.selectedSku.observe(owner) {
            // With no SKU chosen, the maximum falls back to 1.
            qtyLayout.maxQty.value = it?.stockQty ?: 1
            qtyLayout.selectedSkuProperty.value = it
            QtyEnabledObserver(qtyLayout)(it)
            // Passes the unchanged quantity again, because the new maximum can change what the
            // quantity row allows.
            QtyValueObserver(qtyLayout)(qtyLayout.qty.value)
        }
        viewModel.qty.observe(owner) {
            qtyLayout.qty.value = it
            QtyValueObserver(qtyLayout)(it)
        }
        // A null message means the item was added: a success toast shows and the dialog closes.
        // Any other message is shown, and the dialog stays open for another try.
        viewModel.addToCartResult.observe(owner) { message ->
            if (message == null) {
                ToastHelper.show(requireContext(), getString(StringIds.add_cart_success))
                dismissAllowingStateLoss()
            } else {
                ToastHelper.show(requireContext(), message)
            }
        }
        viewModel.loadFailed.observe(owner) {
            ToastHelper.show(requireContext(), it)
            dismissAllowingStateLoss()
        }
        view.requireViewById<View>(R.id.layout_product_sku_addcart_title).setOnClickListener {
            val sku = viewModel.selectedSku.value
            // isBackInStockAlert is false for a null SKU, so sku!! holds on this branch. The alert
            // dialog opens for that SKU and this dialog closes. Otherwise the add goes ahead only
            // when the page is enabled.
            if (viewModel.isBackInStockAlert(sku)) {
                val page = viewModel.productState.data
                // The finish listener exists only when the host activity is a ProductPageActivity;
                // otherwise null is passed.
                val finish = (activity as? ProductPageActivity)?.let { BackInStockDialogFinishListener(it) }
                BackInStockHelper(requireActivity(), page.salePageId, sku!!.skuId, finish).show(page.title, sku.label)
                dismissAllowingStateLoss()
            } else if (viewModel.productState.data.enabled) viewModel.addToCart()
        }

        val args = requireArguments()
        // Loads only on the first creation; after a configuration change the view model already
        // holds the page and the choice. A missing quantity reads as 1.
        if (savedInstanceState == null) {
            viewModel.load(args.getInt(KEY_SHOP_ID), args.getInt(KEY_SALE_PAGE_ID), args.getInt(KEY_QUANTITY, 1))
        }
    }

    /** The dialog's views and view model, as the SKU binders use them. */
    private inner class Host(private val root: View, override val viewModel: ProductSkuViewModel) :
        SkuViewModelHolder, ProductSkuRouter {
        override val context: Context get() = root.context
        override val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner

        /**
         * requireViewById throws when the id is not in the dialog's layout.
         */
        override fun <T : View> findViewById(id: Int): T = root.requireViewById(id)

        override fun startSpecChartWebActivity(specChartData: SpecChartData) {
            // A missing url or title becomes an empty string.
            SpecChartClickHandler(this)(SpecChartLink(specChartData.url.orEmpty(), specChartData.title.orEmpty()))
        }
    }

    /**
     * Argument keys: newInstance writes them, and onViewCreated reads the shop, the sale page and
     * the quantity.
     */
    companion object {
        private const val KEY_PRODUCT_ID = "productId"
        private const val KEY_SHOP_ID = "shopId"
        private const val KEY_SALE_PAGE_ID = "salePageId"
        private const val KEY_QUANTITY = "quantity"
        private const val KEY_PRE_ORDER = "isPreOrder"

        /** The dialog for sale page [salePageId] of shop [shopId], starting at [quantity]. */
        fun newInstance(
            productId: Int,
            shopId: Int,
            salePageId: Int,
            regularOrder: SalePageRegularOrder?,
            quantity: Int,
            isPreOrder: Boolean,
        ) = ProductSKUDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_PRODUCT_ID, productId)
                putInt(KEY_SHOP_ID, shopId)
                putInt(KEY_SALE_PAGE_ID, salePageId)
                putSerializable("regularOrder", regularOrder)
                putInt(KEY_QUANTITY, quantity)
                putBoolean(KEY_PRE_ORDER, isPreOrder)
            }
        }

        /** The dialog for a sale page already loaded ([salePage]), as the cart's buy-extra cards open it. */
        fun newInstance(
            salePage: com.torlanix.data.model.salepagev2info.SalePageWrapper,
            regularOrder: SalePageRegularOrder?,
            mode: app.shoppingcart.FavoriteSkuState,
            specChart: SpecChartData?,
            trackingSource: String?,
            memberCollectionIds: List<String>,
        ) = newInstance(salePage.salePageId, com.torlanix.base.config.AppConfig2.getShopId(), salePage.salePageId, regularOrder, 1, false)
    }
}
