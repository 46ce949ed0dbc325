/*
 * Shows the checkout page's order info in a bottom sheet driven by the activity-scoped
 * MelnoLorViewModel, so the page that fills the model and this popup share one instance.
 * onViewCreated binds each LiveData to a renderer or handler made for this popup. Taps go to
 * confirming checkout, opening a web page or dismissing. The sheet closes itself when the model's
 * checkout command fires.
 */
package com.torlanix.module.shoppingcart.ui.melnolor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import melnolor.popup.AppInfoHandler
import melnolor.popup.CheckoutHintUpdater
import melnolor.popup.CheckoutItemListRenderer
import melnolor.popup.GoHomeDialogShower
import melnolor.popup.ProgressVisibilityUpdater
import melnolor.popup.ShareActionHandler
import melnolor.popup.WebFragmentOpener
import store.StoreType
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Quick checkout order info popup: the order rows, price footers and promotion discount of the
 * checkout page, with the buttons that confirm checkout or run a page action.
 */
class MelnoLorOrderInfoPopup : BottomSheetDialogFragment() {
    val viewModel: MelnoLorViewModel by activityViewModels()
    lateinit var binding: QuickCheckoutInfoPopupBinding
    var storeType: StoreType = StoreType.OnlineStore
    val webMessageHandler = WebMessageHandler

    /** Runs the action an alert carries once it is acknowledged. */
    object WebMessageHandler {
        /**
         * Alert acknowledgements pass a null action value, so only a "Checkout" action confirms
         * and any other action closes the sheet.
         */
        fun handle(popup: MelnoLorOrderInfoPopup, action: String) = popup.handleButtonClick(action, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QuickCheckoutInfoPopupBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The store type travels by name; with no arguments or no entry it stays OnlineStore.
        storeType = arguments?.getString(ARG_STORE_TYPE)?.let { StoreType.valueOf(it) } ?: StoreType.OnlineStore
        // Observers follow the view lifecycle, so they stop when the view is destroyed and attach
        // again to a new view.
        val owner = viewLifecycleOwner
        viewModel.items.observe(owner, CheckoutItemListRenderer(this))
        viewModel.checkoutHint.observe(owner, CheckoutHintUpdater(this))
        viewModel.banner.observe(owner, ProgressVisibilityUpdater(this))
        viewModel.buttons.observe(owner, ClickableButtonsLambda(this))
        viewModel.footerTexts.observe(owner, PriceTextLambda(this))
        viewModel.promotionDiscount.observe(owner, PromotionDiscountLambda(this))
        viewModel.singleText.observe(owner, SingleTextLambda(this))
        viewModel.alert.observe(owner, ShowAlertLambda(this))
        viewModel.shareRequest.observe(owner, ShareActionHandler(this))
        viewModel.appInfo.observe(owner, GoHomeDialogShower(this))
        viewModel.webUrl.observe(owner, WebFragmentOpener(this))
        // Reading value creates the lazy command holder if needed; any emission closes the sheet,
        // even after state is saved.
        viewModel.checkoutCommand.value.observe(owner) { dismissAllowingStateLoss() }
        binding.textDetail.setOnClickListener { AppInfoHandler(this)(viewModel.selectedPaymentApp) }
        binding.textSecondary.setOnClickListener { dismiss() }
    }

    /** Runs a button action of the checkout page: a url opens the web page, "Checkout" confirms. */
    fun handleButtonClick(action: String?, actionValue: String?) {
        // Checks run in order. A "Checkout" action, matched ignoring case, wins over any url; a
        // value starting with "http" in any case, so also "https", is opened; anything else
        // dismisses.
        when {
            action.equals("Checkout", true) -> AppInfoHandler(this)(viewModel.selectedPaymentApp)
            !actionValue.isNullOrEmpty() && actionValue.startsWith("http", true) -> WebFragmentOpener(this)(actionValue)
            else -> dismiss()
        }
    }

    fun setPriceText(view: TextView, amount: BigDecimal, withFormatting: Boolean) {
        if (withFormatting) setPrice(view, amount, true) else view.text = amount.toPlainString()
    }

    fun updateLayout(view: View) {
        view.visibility = View.VISIBLE
        view.requestLayout()
    }

    companion object {
        const val ARG_STORE_TYPE = "storeType"

        /** Shows [price] with the currency sign; [negative] puts a minus in front, as for discounts. */
        @JvmStatic
        fun setPrice(view: TextView, price: BigDecimal, negative: Boolean) {
            // The sign comes only from negative, because the amount is made absolute first:
            // -1234.5 with negative false shows "$1,234.5", and 0.125 shows "$0.12" after
            // DecimalFormat's half-even rounding.
            view.text = (if (negative) "-$" else "$") + DecimalFormat("#,##0.##").format(price.abs())
        }
    }
}
