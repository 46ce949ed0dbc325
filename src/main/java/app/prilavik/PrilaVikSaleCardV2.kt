/*
 * Shows one extra sale page as a card in the shopping cart, fills it from a SalePage in bind, and
 * reports clicks and cart additions to analytics. setPrilaVikComponent should run before bind. It
 * creates the presenter, wires the add-to-cart button to it and supplies the component that bind,
 * click tracking and cart refresh read. bind stores the page and slot, copies the page's id, code
 * and kind into the presenter, and lays out two price lines whose roles swap on a flag. Component
 * and page are read null-safely, so when they are missing, calls are skipped or events get 0 and
 * empty-string fallbacks.
 */
package app.prilavik

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import app.addtocart.PrilaVikInteractor
import app.addtocart.PrilaVikPresenter
import app.addtocart.PrilaVikView
import analytics.AnalyticsTracker
import na.AppStrings
import res.ColorRes
import dialog.AlertDialogHelper2
import app.promotion.PromotionInfo
import app.resources.IdRes2
import app.resources.ShoppingCartLayoutIds
import app.shoppingcart.FavoriteSkuState
import app.util.ImageLoader
import app.util.ToastHelper
import app.util.ViewUtils
import app.util.viewLazy
import app.view.helper.PriceFormatter
import app.view.util.setStrikeThrough
import app.view.util.ThemeManager
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.data.model.shoppingcart.prilavik.SalePage
import com.torlanix.product.data.SpecChartData
import com.torlanix.product.sku.ProductSKUDialogFragment

class PrilaVikSaleCardV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        CardView(context, attrs, defStyleAttr), PrilaVikView {
    /**
     * Fetched from getInstance on every access; the card keeps no reference of its own.
     */
    private val analyticsManager: AnalyticsTracker
        get() = AnalyticsTracker.AnalyticsCompanion.getInstance()

    /**
     * Null until setPrilaVikComponent creates it with the component's shoppingCartMode and this
     * card as its view.
     */
    private var presenter: PrilaVikPresenter? = null
    private var prilaVikComponent: PrilaVikComponent2? = null

    // View.inflate returns this card as the root, so the views are looked up in it.
    private val image: ImageView by viewLazy(IdRes2.sale_page_image, this)
    private val nameText: TextView by viewLazy(IdRes2.sale_page_name, this)
    private val price1: TextView by viewLazy(IdRes2.product_card_price1, this)
    private val price2: TextView by viewLazy(IdRes2.product_card_price2, this)
    private val addToCart: TextView by viewLazy(IdRes2.product_card_add_to_shopping_cart, this)

    init {
        View.inflate(context, ShoppingCartLayoutIds.shoppingcart_buy_extra_sale_page_v2, this)
        useCompatPadding = true
        radius = 0f
        preventCornerOverlap = false
    }

    /**
     * Zero-based slot set by bind; events report position + 1, so slot 0 is logged as 1.
     */
    private var position: Int = 0
    /**
     * Set only by bind; before that, click and cart events fall back to id 0 and an empty title.
     */
    private var salePage: SalePage? = null

    fun setPrilaVikComponent(prilaVikComponent: PrilaVikComponent2) {
        this.prilaVikComponent = prilaVikComponent
        // Inside apply the receiver is the new presenter, so onAddToCartClicked is the presenter's
        // method; the add-to-cart button is wired only here.
        this.presenter = PrilaVikPresenter(prilaVikComponent.shoppingCartMode, this, PrilaVikInteractor()).apply {
            ViewUtils.setClickListener(addToCart) { onAddToCartClicked() }
        }
    }

    override fun onDataCleared() {

    }

    override fun onRefresh() {

    }

    override fun onPromotionInfoUpdated(promotionInfoList: List<PromotionInfo>) {

    }

    override fun onError() {

    }

    fun bind(salePage: SalePage, position: Int) {
        // A missing component counts as not visible, so the button is set to GONE and takes no
        // space.
        addToCart.visibility = if (prilaVikComponent?.isAddToCartVisible() == true) View.VISIBLE else View.GONE
        this.salePage = salePage
        this.position = position
        // The presenter fields are set only if setPrilaVikComponent ran first; with no presenter
        // these writes are skipped.
        presenter?.salePageId = salePage.id
        presenter?.salePageCode = salePage.code
        presenter?.salePageKindDef = salePage.salePageKindDef

        ImageLoader.getInstance(context)
                .displayImage(image, "https:" + salePage.picUrl)

        // A click anywhere on the card logs the product click and passes the page to the
        // component's onSalePageClick; each bind replaces the previous listener.
        this.setOnClickListener { trackAddToCartClick(this) }

        nameText.text = salePage.title

        val priceFormatter = PriceFormatter(context)
        // Only point-pay pages pass the pairs price and points to the formatter; every other
        // display type passes null for both.
        val priceResult = if (salePage.priceDisplayType == PriceDisplayType.PointPay) {
            priceFormatter.format(salePage.price, salePage.suggestPrice, salePage.pairsPrice, salePage.pairsPoints)
        } else {
            priceFormatter.format(salePage.price, salePage.suggestPrice, null, null)
        }
        val firstPriceText = priceResult.priceText
        val secondPriceText = priceResult.suggestPriceText
        val priceHolder = PriceTextHolder(price1, price2, firstPriceText, secondPriceText)

        // With the flag set, the first line shows the main price and the second the struck-through one;
        // otherwise the two lines swap.
        price1.apply {
            // The main-price style is two lines with height dpToPx(32) and 12 dip text in the
            // themed cms_color_regularRed. The other style is one struck-through line with height
            // dpToPx(14) and 11 dip text in cms_color_black_40. Each branch sets all of these
            // properties, so a later bind with the other flag leaves nothing of the old style
            // behind.
            ellipsize = TextUtils.TruncateAt.END
            if (priceHolder.flag) {
                minLines = 2
                maxLines = 2
                PriceTextHolder.setViewHeight(this, priceHolder.dpToPx(32))
                setStrikeThrough(false)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextColor(ThemeManager.getInstance().getThemeColor(context.getColor(ColorRes.cms_color_regularRed)))
                PriceTextHolder.setTextOrHide(this, firstPriceText)
            } else {
                minLines = 1
                maxLines = 1
                PriceTextHolder.setViewHeight(this, priceHolder.dpToPx(14))
                setStrikeThrough(true)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                setTextColor(context.getColor(ColorRes.cms_color_black_40))
                PriceTextHolder.setTextOrHide(this, secondPriceText)
            }
        }

        price2.apply {
            // price2 always gets the opposite style to price1, so exactly one of the two lines is
            // struck through after any bind.
            ellipsize = TextUtils.TruncateAt.END
            if (priceHolder.flag) {
                minLines = 1
                maxLines = 1
                PriceTextHolder.setViewHeight(this, priceHolder.dpToPx(14))
                setStrikeThrough(true)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                setTextColor(context.getColor(ColorRes.cms_color_black_40))
                PriceTextHolder.setTextOrHide(this, secondPriceText)
            } else {
                minLines = 2
                maxLines = 2
                PriceTextHolder.setViewHeight(this, priceHolder.dpToPx(32))
                setStrikeThrough(false)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextColor(ThemeManager.getInstance().getThemeColor(context.getColor(ColorRes.cms_color_regularRed)))
                PriceTextHolder.setTextOrHide(this, firstPriceText)
            }
        }
    }

    companion object {

        /** The product click as the card's own click tracks it, by the name the wallet's click listener calls. */
        fun trackProductClick(prilaVikSaleCard: PrilaVikSaleCardV2) = trackAddToCartClick(prilaVikSaleCard)

        private fun trackAddToCartClick(prilaVikSaleCard: PrilaVikSaleCardV2) {
            // When salePage is null, each event field falls back to id 0 and an empty title, and
            // the action still carries the 1-based slot.
            val analyticsManager = prilaVikSaleCard.analyticsManager
            analyticsManager.trackEvent(
                    prilaVikSaleCard.context.getString(AppStrings.ga_navibar_action_shoppingcart),
                    prilaVikSaleCard.context.getString(
                            AppStrings.ga_action_buy_extra_click_product, (prilaVikSaleCard.position + 1)),
                    prilaVikSaleCard.context.getString(AppStrings.ga_label_buy_extra_click_product,
                            prilaVikSaleCard.salePage?.id ?: 0,
                            prilaVikSaleCard.salePage?.title ?: ""))
            // Skipped when there is no component; with one, salePage is passed even when it is
            // null.
            prilaVikSaleCard.prilaVikComponent?.onSalePageClick(prilaVikSaleCard.salePage)
        }
    }

    /**
     * Logs the cart click with the slot and page, then asks the component, if there is one, to
     * refresh the cart.
     */
    fun onCartClicked() {
        analyticsManager.trackEvent(context.getString(AppStrings.ga_navibar_action_shoppingcart),
                context.getString(AppStrings.ga_action_buy_extra_click_cart, (position + 1)),
                context.getString(AppStrings.ga_label_buy_extra_click_cart, salePage?.id ?: 0, salePage?.title ?: ""))
        prilaVikComponent?.refreshShoppingCart()
    }

    override fun onSkuResult(result: ReturnCode) {
        // Every SKU result, whatever its return code, is treated as a cart click.
        onCartClicked()
    }

    override fun showToast(message: String) {

        AlertDialogHelper2.showMessage(context, message, null)
    }

    override fun showToastResId(textResId: Int) {
        context?.let {
            ToastHelper.showToast(context, it.getString(textResId))
        }
    }

    override fun showSkuDialog(salePageRegularOrder: SalePageRegularOrder?,
                               salePage: SalePageWrapper,
                               specChart: SpecChartData?,
                               shoppingCartMode: FavoriteSkuState,
                               memberCollectionIds: List<String>) {
        // Without an AppCompatActivity context there is no fragment manager to show the dialog on,
        // so the method returns and no dialog or cart refresh follows.
        val activity = context as? AppCompatActivity ?: return
        val dialog = ProductSKUDialogFragment.newInstance(salePage,
                salePageRegularOrder,
                shoppingCartMode,
                null,
                null,
                emptyList())

        // Once the dialog reports being hidden, a cart click is logged and the cart is refreshed.
        dialog.setOnHiddenListener {
            onCartClicked()
        }
        val fm = activity.supportFragmentManager
        dialog.show(fm, "TagSKU")
    }

    override fun onDismiss() {

    }

    override fun trackResourceEvent(categoryResId: Int, actionResId: Int, labelResId: Int) {
        analyticsManager.trackEvent(context.getString(categoryResId),
                context.getString(actionResId),
                context.getString(labelResId))
    }

    override fun trackModeEvent(mode: FavoriteSkuState, id: Int) {
        analyticsManager.trackEvent(mode.getGaCategory(context),
                mode.getGaAction(context),
                id.toString())
    }

    override fun onAddedToCart(salepage: SalePageWrapper, mode: FavoriteSkuState) {
        // Records one unit of the page in three calls. The first is the add-to-cart event for id
        // and title. Then a log and a detailed event both carry the price as a Double, quantity 1
        // and the tracking source.
        analyticsManager.prepareAddToCartTracking()
        analyticsManager.trackAddToCart(salepage.salePageId, salepage.title)

        // The first SKU entry may be absent when a page has an empty skuPropertySetList.
        val tempSKU = salepage.skuPropertySetList.firstOrNull()
        // Read once so both calls below get the same source value.
        val scvm = analyticsManager.getTrackingSource()

        analyticsManager.logAddToCartEvent(this.context,
                salepage.price.toDouble(),
                salepage.salePageId,
                salepage.title,
                1,
                scvm)

        // The SKU id and the picture URL become empty strings when skuPropertySetList or
        // mainImageList is empty; only the first entry of each is used.
        analyticsManager.trackFaAddToCart(1,
                salepage.salePageId.toString(),
                salepage.title,
                salepage.price.toDouble(),
                tempSKU?.SaleProductSKUId?.toString() ?: "",
                "",
                context.getString(AppStrings.fa_shopping_cart),
                salepage.shopCategoryText,
                if (salepage.mainImageList.isEmpty()) "" else salepage.mainImageList[0].PicUrl,
                salepage.shopCategoryId.toString(),
                scvm)
    }

    override fun onSalePageIdChanged(salePageId: String) {

    }
}
