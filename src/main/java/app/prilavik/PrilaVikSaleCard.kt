/*
 * Shows one extra sale page as a card in the shopping cart and reports what the user does with it
 * to analytics. The card builds its layout in init. It then needs setPrilaVikComponent before
 * anything touches the presenter, which drives the card back through the PrilaVikView callbacks. A
 * product click goes through trackAddToCartClick to the component's onSalePageClick. A SKU result
 * ends in onCartClicked, which logs a cart event and asks the component to refresh the cart.
 */
package app.prilavik

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import app.addtocart.PrilaVikInteractor
import app.addtocart.PrilaVikPresenter
import app.addtocart.PrilaVikView
import analytics.AnalyticsTracker
import na.AppStrings
import dialog.AlertDialogHelper2
import app.promotion.PromotionInfo
import app.resources.IdRes2
import app.resources.ShoppingCartLayoutIds
import app.shoppingcart.FavoriteSkuState
import app.util.ToastHelper
import app.util.ViewUtils
import app.view.util.ThemeManager
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.data.model.shoppingcart.prilavik.SalePage
import com.torlanix.product.data.SpecChartData
import com.torlanix.product.sku.ProductSKUDialogFragment
import com.torlanix.product.ui.ProductPriceView
import java.util.Collections

class PrilaVikSaleCard(context: Context) : CardView(context), PrilaVikView {

    /**
     * Created only in setPrilaVikComponent; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: PrilaVikPresenter
    private var prilaVikComponent: PrilaVikComponent2? = null

    val image: ImageView
    val nameText: TextView

    val priceView: ProductPriceView

    /**
     * Read with !! by trackAddToCartClick and onCartClicked, so it must be set before the card is
     * clicked or a SKU result arrives, or those calls throw a NullPointerException.
     */
    var salePage: SalePage? = null

    val addToCartButton: TextView


    init {
        // Inflates the layout with this card as the parent, which is why the requireViewById calls
        // below can find the views; each of them throws if its id is missing from the layout.
        inflate(context, ShoppingCartLayoutIds.shoppingcart_buy_extra_sale_page, this)
        useCompatPadding = true
        radius = 0f
        preventCornerOverlap = false

        this.addToCartButton = requireViewById(IdRes2.tv_sale_page_add_car)

        ThemeManager.getInstance().applyButtonTheme(this.addToCartButton)

        ViewUtils.setClickListener(this.addToCartButton, CardClickListener(this))
        this.image = requireViewById(IdRes2.sale_page_image)
        this.nameText = requireViewById(IdRes2.sale_page_name)
        this.priceView = requireViewById(IdRes2.extra_buy_item_price_view)
    }

    /**
     * Zero-based slot of the card; events report position + 1, so the card at 0 is logged as 1.
     */
    var position: Int = 0

    /**
     * Must run before any presenter use: it stores the component, whose shoppingCartMode the new
     * presenter takes along with this card as its view and a fresh interactor.
     */
    fun setPrilaVikComponent(prilaVikComponent: PrilaVikComponent2) {
        this.prilaVikComponent = prilaVikComponent
        this.presenter = PrilaVikPresenter(
                this.prilaVikComponent!!.shoppingCartMode,
                this,
                PrilaVikInteractor()
        )
    }

    override fun onDataCleared() {

    }

    override fun onRefresh() {

    }

    override fun onPromotionInfoUpdated(promotionInfoList: List<PromotionInfo>) {

    }

    override fun onError() {

    }

    companion object {

        @JvmStatic
        fun trackAddToCartClick(prilaVikSaleCard: PrilaVikSaleCard) {
            val analyticsManager = AnalyticsTracker.AnalyticsCompanion.getInstance()
            analyticsManager.trackEvent(
                    prilaVikSaleCard.context.getString(AppStrings.ga_navibar_action_shoppingcart),
                    prilaVikSaleCard.context.getString(
                            AppStrings.ga_action_buy_extra_click_product, (prilaVikSaleCard.position + 1)),
                    prilaVikSaleCard.context.getString(AppStrings.ga_label_buy_extra_click_product,
                            prilaVikSaleCard.salePage!!.id, prilaVikSaleCard.salePage!!.title))
            prilaVikSaleCard.prilaVikComponent!!.onSalePageClick(prilaVikSaleCard.salePage!!)
        }
    }

    /**
     * Logs the cart click with the same slot and page fields as the product click, then asks the
     * component to refresh the cart.
     */
    fun onCartClicked() {
        AnalyticsTracker.AnalyticsCompanion.getInstance().trackEvent(context.getString(AppStrings.ga_navibar_action_shoppingcart),
                context.getString(AppStrings.ga_action_buy_extra_click_cart, (position + 1)),
                context.getString(AppStrings.ga_label_buy_extra_click_cart, salePage!!.id, salePage!!.title))
        prilaVikComponent!!.refreshShoppingCart()
    }

    override fun onSkuResult(result: ReturnCode) {
        // Any SKU result, whatever its return code, is handled as a cart click.
        onCartClicked()
    }

    override fun showToast(message: String) {

        AlertDialogHelper2.showMessage(context, message, null)
    }

    override fun showToastResId(textResId: Int) {
        ToastHelper.showToast(context, context.getString(textResId))
    }

    override fun showSkuDialog(salePageRegularOrder: SalePageRegularOrder?,
                               salePageWrapper: SalePageWrapper,
                               specChart: SpecChartData?,
                               mode: FavoriteSkuState,
                               memberCollectionIds: List<String>) {
        // The dialog gets only the wrapper, the regular order and the mode; the remaining
        // arguments are null or an empty list.
        val dialog = ProductSKUDialogFragment.newInstance(salePageWrapper,
                salePageRegularOrder,
                mode,
                null,
                null,
                Collections.emptyList())
        // Showing needs an AppCompatActivity context for its fragment manager; any other context
        // makes the cast throw ClassCastException, which the catch swallows, so no dialog appears.
        try {
            dialog.setOnHiddenListener(SkuDialogListener(this))
            dialog.show((context as AppCompatActivity).supportFragmentManager, "TagSKU")
        } catch (e: ClassCastException) {
            // If show SKU dialog failed, ignore.
        }

    }

    override fun onDismiss() {

    }

    override fun trackResourceEvent(categoryResId: Int, actionResId: Int, labelResId: Int) {
        val analyticsManager = AnalyticsTracker.AnalyticsCompanion.getInstance()
        analyticsManager.trackEvent(context.getString(categoryResId),
                context.getString(actionResId),
                context.getString(labelResId))
    }

    override fun trackModeEvent(mode: FavoriteSkuState, id: Int) {
        AnalyticsTracker.AnalyticsCompanion.getInstance().trackEvent(mode.getGaCategory(context),
                mode.getGaAction(context),
                id.toString())
    }

    /**
     * Records one added unit of the page: first the event for id and title, then a log and a
     * detailed event that both carry the price as a Double and quantity 1.
     */
    override fun onAddedToCart(salepage: SalePageWrapper, mode: FavoriteSkuState) {
        val analyticsManager = AnalyticsTracker.AnalyticsCompanion.getInstance()
        analyticsManager.prepareAddToCartTracking()
        analyticsManager.trackAddToCart(salepage.salePageId, salepage.title)

        // The first SKU entry may be absent when a page has an empty skuPropertySetList.
        val tempSKU = salepage.skuPropertySetList.firstOrNull()
        // The same value goes to both logAddToCartEvent and trackFaAddToCart below.
        val scvm = androidx.compose.ui.graphics.vector.a_2.b()

        analyticsManager.logAddToCartEvent(this.context,
                salepage.price.toDouble(),
                salepage.salePageId,
                salepage.title,
                1,
                scvm)

        // With no SKU entry the SKU id is sent as an empty string, and with no main image so is
        // the picture URL; only the first entry of each list is used.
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
                scvm,
                null,
                null,
                null)
    }

    override fun onSalePageIdChanged(salePageId: String) {

    }
}
