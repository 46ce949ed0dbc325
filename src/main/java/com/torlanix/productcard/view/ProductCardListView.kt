/*
 * Builds a product card for list layouts, inflating the list layout into this ConstraintLayout
 * with a white background. setup writes title, promotion label, prices, image and the favorite and
 * cart buttons from a ProductCardInfo, using viewOption for image style and button visibility.
 * bind and release forward to a binder created by the injected factory. This card has no sale page
 * group.
 */
package com.torlanix.productcard.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import res.ColorRes
import app.einvoice.listeners.ListClickListener
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import cardimage.ProductCardImageUiModel
import app.productcard.listener.ItemViewClickListener
import cardmodel.ProductCardInfo
import productmodel.ProductCardStyle
import price.PriceTextBinder
import viewutil.viewLazy
import com.torlanix.product.ui.PromotionPriceTag
import com.torlanix.productcard.view.component.ProductCardFavButton
import com.torlanix.productcard.view.component.image.ProductCardImageView
import product.card.ui.ProductCardView
import productcard.factory.ProductCardBinder
import productcard.factory.ProductListPresenterFactory

class ProductCardListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    observerFactory: ProductListPresenterFactory = ProductListPresenterFactory,
) : ConstraintLayout(context, attrs, defStyleAttr), ProductCardBinder, ProductCardView {

    /// view setting area
    override var itemViewClickListener: ItemViewClickListener? = null
    override var onShoppingCartButtonClickListener: ((cardInfo: ProductCardInfo) -> Unit)? = null
    override var onFavoriteButtonClickListener: ((cardInfo: ProductCardInfo) -> Unit)? = null

    private val imageView: ProductCardImageView by viewLazy(
        id = ResourceIds.product_card_image, root = this
    )
    private val nameText: TextView by viewLazy(
        id = ResourceIds.product_card_title, root = this
    )
    private val priceLabel: PromotionPriceTag by viewLazy(
        id = ResourceIds.product_card_price_label, root = this
    )
    private val priceText1: TextView by viewLazy(
        id = ResourceIds.product_card_price1, root = this
    )
    private val priceText2: TextView by viewLazy(
        id = ResourceIds.product_card_price2, root = this
    )
    override val favoriteButton: ProductCardFavButton by viewLazy(
        id = ResourceIds.product_card_fav_button, root = this
    )
    override val addShoppingCartButton: TextView by viewLazy(
        id = ResourceIds.product_card_add_to_shopping_cart, root = this
    )
    /**
     * Created before the init block runs, so the factory receives this view before its layout is
     * inflated.
     */
    private val viewObserver: ProductCardBinder = observerFactory.invoke(this)

    /**
     * Read only by setup, so assign it before setup; a later change shows only after setup runs
     * again.
     */
    var viewOption: ProductCardStyle = ProductCardStyle.DEFAULT

    init {
        inflate(
            context,
            ContentLayoutIds.product_card_v2_list,
            this
        )
        setBackgroundColor(context.getColor(ColorRes.cms_color_white))
    }

    override fun release() {
        viewObserver.release()
    }

    override fun bind(
        viewModelStoreOwner: ViewModelStoreOwner, lifecycleOwner: LifecycleOwner, index: Int
    ) {
        viewObserver.bind(viewModelStoreOwner, lifecycleOwner, index)
    }

    override fun setup(info: ProductCardInfo) {

        nameText.text = info.title
        // The block runs even when promotionDiscount is null; then the label receives null and
        // info.price is bound as is.
        info.promotionDiscount.let { promotionDiscount ->
            priceLabel.setHideableText(promotionDiscount?.labelText)
            // With a promotion, applyTo derives the displayed prices from info.price; otherwise
            // the original prices are shown.
            val prices = promotionDiscount?.applyTo(info.price) ?: info.price
            PriceTextBinder(
                priceText1,
                priceText2,
                prices = prices,
            ).bind()
        }
        // Each setup installs a fresh listener, replacing the one set before.
        imageView.setOnClickListener(ListClickListener(this, 1))
        imageView.setupData(ProductCardImageUiModel(info.imageData, viewOption.imageStyle, viewOption.imageRatio))
        // Visibility is set in both branches, so a reused card drops the previous item's button
        // state; the checked state is applied without animation.
        if (viewOption.showFavoriteButton) {
            favoriteButton.visibility = VISIBLE
            favoriteButton.setCheckWithoutAnimation(info.favoriteState.isFavorite)
        } else {
            favoriteButton.visibility = GONE
        }
        // Reset on every setup for the same reason, following viewOption.
        addShoppingCartButton.visibility = if (viewOption.showShoppingCartButton) VISIBLE else GONE
    }
}
