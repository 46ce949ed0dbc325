/*
 * Shows one back-in-stock product card. setup fills the name, price, image and buttons from a
 * ProductCardInfo. bind attaches the card to a ViewModelStoreOwner and LifecycleOwner so that the
 * per-card extra info held in BackInStockViewModel's state reaches onStateChanged. General
 * product-card binding is forwarded to a delegate built by the constructor's factory, which by
 * default is a ProductCardObserver on this view. release undoes both sides: it releases the
 * delegate and runs every callback collected in disposables.
 */
package backinstock.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.bundle.ForwardClickListener
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import app.productcard.listener.ItemViewClickListener
import app.util.viewLazy
import productcard.factory.ProductCardBinder
import cardimage.ProductCardImageUiModel
import cardinfo.PriceStyle
import cardmodel.ProductCardInfo
import res.ColorRes
import com.torlanix.product.ui.PromotionPriceTag
import com.torlanix.productcard.view.component.ProductCardFavButton
import com.torlanix.productcard.view.component.image.ProductCardImageView
import productcard.lifecycle.LifecycleHelper as ObserverDisposables
import product.card.ui.ProductCardBinder as ProductCardObserver
import product.card.ui.ProductCardView as ProductCardViewGesture
import price.PriceTextBinder

/**
 * Custom view for back in stock page to inflate R.layout.product_card_back_in_stock_list
 *
 * inflate 到 RecyclerView item 上時需要依賴 androidx ViewModelStoreOwner 以及 LifecycleOwner
 * release 需要手動呼叫
 */
internal class BackInStockProductCardView @JvmOverloads constructor(
    context: Context,
    productCardObserverFactory: (BackInStockProductCardView) -> ProductCardBinder = {
        ProductCardObserver(it.context, it)
    }
) : ConstraintLayout(context, null, 0), ProductCardBinder, ProductCardViewGesture {

    // Collects the callbacks that release runs; bind adds to it through observe.
    private val disposables = ObserverDisposables()

    private val imageView: ProductCardImageView by viewLazy(ResourceIds.product_card_image, this)

    private val nameText: TextView by viewLazy(ResourceIds.product_card_title, this)
    private val priceLabel: PromotionPriceTag by viewLazy(ResourceIds.product_card_price_label, this)
    private val price1Text: TextView by viewLazy(ResourceIds.product_card_price1, this)
    private val price2Text: TextView by viewLazy(ResourceIds.product_card_price2, this)

    private val subscribedDate: TextView by viewLazy(ResourceIds.product_card_subscribed_date, this)
    private val skuName: TextView by viewLazy(ResourceIds.product_card_sku_name, this)

    val deleteIcon: TextView by viewLazy(ResourceIds.product_card_delete_icon, this)
    override val favoriteButton: ProductCardFavButton by viewLazy(ResourceIds.product_card_fav_button, this) // 有顯示
    override val addShoppingCartButton: TextView by viewLazy(ResourceIds.product_card_add_to_shopping_cart, this) // 有顯示

    override var itemViewClickListener: ItemViewClickListener? = null
    override var onShoppingCartButtonClickListener: ((ProductCardInfo) -> Unit)? =
        null
    override var onFavoriteButtonClickListener: ((ProductCardInfo) -> Unit)? = null

    // Built with this view during construction, so the factory gets a view whose own layout is not
    // inflated yet.
    private val delegateProductCardBinder: ProductCardBinder = productCardObserverFactory(this)

    init {
        // Inflates into this view, so the viewLazy lookups above resolve against this layout and
        // must not be read before this line runs.
        inflate(context, ContentLayoutIds.product_card_back_in_stock_list, this)
        setBackgroundColor(context.getColor(ColorRes.cms_color_white))
    }

    // Nothing calls this automatically; if it is skipped, the delegate stays bound and the
    // collected callbacks never run.
    override fun release() {
        delegateProductCardBinder.release()
        for (disposeAction in disposables.callbacks) {
            disposeAction.invoke()
        }
    }

    // Called with each state value observed in bind; it is the only place that enables or disables
    // the cart button.
    private fun onStateChanged(state: BackInStockProductCardViewExtraInfo) {
        subscribedDate.text = state.subscribedDate
        skuName.text = state.skuName

        if (state.addShoppingCartEnable) {
            addShoppingCartButton.setTextColor(context.getColor(ColorRes.cms_color_black))
            addShoppingCartButton.isEnabled = true
        } else {
            // When disabled, the text uses a fixed color literal rather than a color resource.
            addShoppingCartButton.setTextColor(Color.parseColor("#D8D8D8"))
            addShoppingCartButton.isEnabled = false
        }
    }

    /**
     * Inject ViewModelStoreOwner.
     */
    override fun bind(
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        uniqueKey: Int
    ) {
        // The delegate is bound first, then this view's own state observer is added.
        delegateProductCardBinder.bind(viewModelStoreOwner, lifecycleOwner, uniqueKey)
        // dependency injection of ViewModelStoreOwner
        ViewModelProvider(
            viewModelStoreOwner,
            BackInStockViewModelFactory(ProductCardDataSource())
        )[BackInStockViewModel::class.java].state.let {
            // The observer and uniqueKey are passed to disposables, so each bind for a different
            // key adds another entry that release later runs.
            disposables.observe(it, lifecycleOwner, uniqueKey, Observer<BackInStockProductCardViewExtraInfo> { state ->
                onStateChanged(state)
            })
        }
    }

    // Fills the views that every card shows, whatever its favorite or cart settings.
    private fun fillMandatoryFields(productCardInfo: ProductCardInfo) {
        nameText.text = productCardInfo.name
        priceLabel.setHideableText(productCardInfo.priceTag?.tagText)

        // set top price layer
        var originProductCardPrice = productCardInfo.price
        // With no price tag, the raw price is shown unchanged; otherwise the tag's applyTo result
        // replaces it.
        productCardInfo.priceTag?.let {
            originProductCardPrice = it.applyTo(originProductCardPrice)
        }

        // Forces the Normal main price style, whatever style the tag or source price carried.
        val productPrice = originProductCardPrice.copy(mainPriceStyle = PriceStyle.Normal)

        PriceTextBinder(price1Text, price2Text, productPrice).bind()

        // set top image layer
        val productCardImageUiModel = ProductCardImageUiModel(productCardInfo.image)
        imageView.setupData(productCardImageUiModel)
        imageView.setOnClickListener(ForwardClickListener(this, 2))
    }

    // Only shows the cart button; whether it is enabled comes from onStateChanged after bind.
    override fun setup(productCardInfo: ProductCardInfo) {
        fillMandatoryFields(productCardInfo)

        // Load 店商 settings
        favoriteButton.visibility = View.VISIBLE
        // Sets the checked state without animation.
        favoriteButton.setCheckWithoutAnimation(productCardInfo.favorite.isChecked)

        addShoppingCartButton.visibility = View.VISIBLE
    }
}
