/*
 * Builds a product card for grid layouts: the constructor inflates the grid layout into this
 * ConstraintLayout and paints it white, and setup fills title, prices, image, buttons and the
 * optional sale page group from a ProductCardInfo. Child views are looked up by id through
 * viewLazy with this view as root. bind and release only forward to a binder made by the injected
 * factory. Set viewOption and shouldShowSalePageGroup before setup, since setup reads both and
 * nothing reapplies them when they change.
 */
package com.torlanix.productcard.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import res.ColorRes
import app.einvoice.listeners.SwitchClickListener
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import producthost.ItemViewClickHost
import cardimage.ProductCardImageUiModel
import app.productcard.listener.ItemViewClickListener
import cardmodel.ProductCardInfo
import productmodel.ProductCardStyle
import price.PriceTextBinder
import viewutil.viewLazy
import com.torlanix.product.ui.PromotionPriceTag
import com.torlanix.productcard.view.component.ProductCardFavButton
import com.torlanix.productcard.view.component.image.ProductCardImageView
import com.torlanix.productcard.view.salepagegroup.SalePageGroupView
import product.card.ui.ProductCardView
import productcard.factory.ProductCardBinder
import productcard.factory.ProductGridPresenterFactory

class ProductCardGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    observerFactory: ProductGridPresenterFactory = ProductGridPresenterFactory,
) : ConstraintLayout(
    context, attrs, defStyleAttr
),
    ProductCardBinder,
    ProductCardView,
    ItemViewClickHost {
    /**
     * Read only inside setup; when false, each setup hides the sale page group view.
     */
    override var shouldShowSalePageGroup: Boolean = false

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
     * Kotlin runs initializers and init blocks in declaration order, so the factory receives this
     * view before the init block inflates the layout.
     */
    private val viewObserver: ProductCardBinder = observerFactory.invoke(this)
    override val salePageGroupView: SalePageGroupView by viewLazy(
        id = ResourceIds.sale_page_group_layout, root = this
    )

    /**
     * Supplies image style and ratio and the favorite and cart button switches; a change takes
     * effect at the next setup call.
     */
    var viewOption: ProductCardStyle = ProductCardStyle.DEFAULT

    init {
        inflate(
            context,
            ContentLayoutIds.product_card_v2_grid,
            this
        )
        setBackgroundColor(
            context.getColor(ColorRes.cms_color_white)
        )
    }

    override fun release() {
        viewObserver.release()
    }

    /**
     * Passes the owners and index through unchanged to the factory-built binder.
     */
    override fun bind(
        viewModelStoreOwner: ViewModelStoreOwner, lifecycleOwner: LifecycleOwner, index: Int
    ) {
        viewObserver.bind(
            viewModelStoreOwner,
            lifecycleOwner,
            index
        )
    }

    override fun setup(info: ProductCardInfo) {
        nameText.text = info.title
        // let is used without a safe call, so the block also runs with no promotion: the label
        // then gets null text and the plain price is used.
        info.promotionDiscount.let { promotionDiscount ->
            priceLabel.setHideableText(promotionDiscount?.labelText)
            val prices = promotionDiscount?.applyTo(info.price) ?: info.price
            PriceTextBinder(
                priceText1,
                priceText2,
                prices = prices,
            ).bind()
        }
        // setOnClickListener replaces the previous listener, so repeated setup calls leave one
        // listener on the image.
        imageView.setOnClickListener(SwitchClickListener(this, 2))
        imageView.setupData(
            ProductCardImageUiModel(
                info.imageData, viewOption.imageStyle, viewOption.imageRatio
            )
        )

        // Both branches set visibility, so a card set up again does not keep the previous item's
        // button state; the check is set without animation.
        if (viewOption.showFavoriteButton) {
            favoriteButton.visibility = VISIBLE
            favoriteButton.setCheckWithoutAnimation(info.favoriteState.isFavorite)
        } else {
            favoriteButton.visibility = GONE
        }
        addShoppingCartButton.visibility = if (viewOption.showShoppingCartButton) VISIBLE else GONE

        // When false, showGroup is not called and only the visibility changes.
        if (shouldShowSalePageGroup) {
            salePageGroupView.showGroup(
                info.salePageId,
                info.salePageGroup,
                SalePageGroupView.ViewType.ProductCard,
            )
        } else {
            salePageGroupView.visibility = View.GONE
        }
    }
}
