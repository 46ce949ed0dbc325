package productcard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.viewModelScope
import app.util.ToastHelper
import app.view.util.getSoldOutText
import com.torlanix.base.config.AppConfig2
import com.torlanix.product.sku.ProductSKUDialogFragment
import kotlinx.coroutines.launch
import com.torlanix.R
import navigation.ProductCardNavigator
import productcard.dialog.ProductProgressDialog
import currency.CurrencyFormatter
import com.torlanix.base.config.BackInStockStatus
import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import shoppingcart.AddToShoppingCartMode
import java.math.BigDecimal

/**
 * A product card view: a subclass supplies the views of its layout, and [bind] shows a card entity
 * in them (title, brand, SKU, prices, sold-out and coming-soon states) through the card's
 * [ProductCardComponentVM]. Its add-to-cart button adds the product (onAddToShoppingCart): the
 * card then tells the result, opens the SKU dialog or opens the sale page. The card observes its
 * entity and these events while it is attached to a screen that is created.
 */
abstract class ProductCardView(
    context: Context,
    attrs: AttributeSet?,
    var addShoppingCartMode: AddToShoppingCartMode,
) : FrameLayout(context, attrs), DefaultLifecycleObserver {
    val vm = ProductCardComponentVM()

    open val brandName: TextView? = null
    abstract val titleView: TextView
    open val skuInfo: TextView? = null
    abstract val imageView: ImageView
    abstract val suggestPriceView: TextView
    abstract val priceView: TextView
    abstract val addToFavButton: FavoriteButton
    abstract val addToShoppingCartButton: View

    /** Shows [product] laid out as [config] says. */
    fun bind(product: ProductCardEntity, config: CardDisplayConfig) {
        vm.cardDisplayConfig = config
        vm.entity.value = product
        show(product)
        addToShoppingCartButton.setOnClickListener { vm.viewModelScope.launch { vm.addToShoppingCart(true) } }
    }

    private fun show(entity: ProductCardEntity) {
        titleView.text = entity.title
        brandName?.text = entity.brandName
        skuInfo?.text = entity.skuText
        setPrices(entity.price, entity.suggestPrice)
        val (comingSoon, soldOut, _) = TimedFlagMapper(vm).invoke(entity)
        if (soldOut) setPriceConfig(entity.soldOutActionType) else setPriceRed()
        if (comingSoon) setSpecialPrice() else resetPriceView()
    }

    private var lifecycleOwner: LifecycleOwner? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleOwner = findViewTreeLifecycleOwner()
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        lifecycleOwner?.let { owner ->
            owner.lifecycle.removeObserver(this)
            vm.liveData.removeObservers(owner)
            vm.progressEvent.value.removeObservers(owner)
            vm.resultEvent().removeObservers(owner)
            vm.addCardEvent.value.removeObservers(owner)
            vm.bundleEvent.value.removeObservers(owner)
            vm.buyAgainEvent.value.removeObservers(owner)
        }
        // Events already told are not told again to the observers that a re-attached card adds.
        vm.resultEvent().value = null
        vm.addCardEvent.value.value = null
        vm.bundleEvent.value.value = null
        vm.buyAgainEvent.value.value = null
        lifecycleOwner = null
        super.onDetachedFromWindow()
    }

    override fun onCreate(owner: LifecycleOwner) {
        vm.liveData.observe(owner) { show(it) }
        val progress = ProductProgressDialog(context)
        vm.progressEvent.value.observe(owner) { if (it == LoadingEvent.ShowLoading) progress.show() else progress.dismiss() }
        vm.resultEvent().observe(owner) { result ->
            result ?: return@observe
            when (result) {
                CouponProductView.CartSuccess -> ToastHelper.show(context, context.getString(R.string.add_cart_success))
                is CouponProductView.CartFailed -> ToastHelper.show(context, result.message)
                CouponProductView.SoldOut -> ToastHelper.show(context, getSoldOutText(context, vm.cardData.value?.soldOutActionType))
                CouponProductView.NotStarted -> ToastHelper.show(context, context.getString(R.string.salepage_not_start))
                CouponProductView.Unavailable -> ToastHelper.show(context, context.getString(R.string.salepage_not_available))
                // The sale page tells the rest: its bundles, restriction, share-to-buy or hidden page.
                else -> openSalePage()
            }
        }
        vm.addCardEvent.value.observe(owner) { sku ->
            sku ?: return@observe
            val activity = context as? AppCompatActivity ?: return@observe
            ProductSKUDialogFragment.newInstance(sku.productInfo.salePageId, AppConfig2.getShopId(), sku.productInfo.salePageId, sku.regularOrder, 1, false)
                .show(activity.supportFragmentManager, "SkuFragment")
        }
        vm.bundleEvent.value.observe(owner) { if (it != null) openSalePage() }
    }

    private fun openSalePage() {
        val entity = vm.cardData.value ?: return
        ProductCardNavigator.navigateToSalePage(entity.salePageId, false).open(context, null)
    }

    open fun setPrices(price: BigDecimal?, suggestPrice: BigDecimal?) {
        priceView.text = price?.let { CurrencyFormatter.from(it).apply { showCurrencySymbol = true }.toString() }
        suggestPriceView.text = suggestPrice?.let { CurrencyFormatter.from(it).apply { showCurrencySymbol = true }.toString() }
    }

    /** The normal (not sold out) price state. */
    open fun setPriceRed() {}

    /** The sold-out state, told by the product's back-in-stock status. */
    open fun setPriceConfig(soldOutActionType: BackInStockStatus) {}

    /** The coming-soon state. */
    open fun setSpecialPrice() {}

    /** Leaves the coming-soon state. */
    open fun resetPriceView() {}

    /** Hides the card's favourite button. */
    open fun hideFavButton() {
        addToFavButton.visibility = View.GONE
    }

    /** Shows the card's favourite button for the product titled [title]. */
    open fun showFavButton(title: String, price: BigDecimal, suggestPriceLabel: String?, priceTypeLabel: String?) {
        addToFavButton.contentDescription = title
        addToFavButton.visibility = View.VISIBLE
    }

    /** Shows the card's pictures at the image ratio of [imageScale]. */
    open fun bindCmsProductCard(imageScale: CmsProductCardEdge, picList: List<String>) {}
}
