/*
 * A compact product card view for recommendations that inflates its own layout, fills in name,
 * price, first image and buttons from the card info, and hands lifecycle binding and release to a
 * presenter built from itself. The click hooks are declared for its interfaces and set by the card
 * creator. Child views are found lazily by id, so they resolve only against the layout inflated in
 * init.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import productcard.factory.ProductCardBinder
import cardimage.ProductCardImageUiModel
import app.productcard.listener.ItemViewClickListener
import cardmodel.ProductCardImageData
import cardmodel.ProductCardInfo
import product.card.ui.ProductCardView
import clicklistener.ImageClickListener
import res.ColorRes
import com.torlanix.productcard.view.component.ProductCardFavButton
import com.torlanix.productcard.view.component.image.ProductCardImageView
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import lazyview.viewLazy
import app.view.util.ThemeManager

internal class RecommendProductCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyle: Int = 0,
) : ConstraintLayout(
    /* context = */ context,
    /* attrs = */ attrs,
    /* defStyleAttr = */ defaultStyle,
), ProductCardBinder, ProductCardView {

    private val imageView by viewLazy<ProductCardImageView>(
        id = ResourceIds.product_card_image
    )

    private val nameText by viewLazy<TextView>(
        id = ResourceIds.product_card_title
    )

    private val priceText by viewLazy<TextView>(
        id = ResourceIds.product_card_price
    )

    override val favoriteButton by viewLazy<ProductCardFavButton>(
        id = ResourceIds.product_card_fav_button
    )

    override val addShoppingCartButton by viewLazy<TextView>(
        id = ResourceIds.product_card_add_to_shopping_cart
    )

    /**
     * Built during construction before init inflates the layout, so the presenter receives this
     * view before its children exist.
     */
    private val presenter: ProductCardBinder = ProductCardPresenterFactory.instance(this)

    /**
     * Click listener when adding product to shopping cart.
     */
    override var onShoppingCartButtonClickListener: ((ProductCardInfo) -> Unit)? = null

    /**
     * Click listener when toggling product to favorite.
     */
    override var onFavoriteButtonClickListener: ((ProductCardInfo) -> Unit)? = null

    /**
     * View on click listener.
     */
    override var itemViewClickListener: ItemViewClickListener? = null

    init {
        // Inflates the small recommend layout into this view as root, which the lazily found
        // children depend on.
        View.inflate(
            context,
            ContentLayoutIds.product_card_recommend_small,
            /* root = */ this,
        )

        // Paints the card white before any content is set.
        setBackgroundColor(context.getColor(ColorRes.cms_color_white))
    }

    override fun setup(info: ProductCardInfo) {
        nameText.text = info.name

        // Uses the promoted price when a promotion exists, otherwise the plain price.
        val price = info.price
            .run { info.promotion?.applyTo(this) ?: this }
        priceText.text = price.displayPrice
        priceText.setTextColor(
            ThemeManager.getInstance().adjustColor(
                context.getColor(ColorRes.cms_color_regularRed)
            )
        )

        // Keeps only the first image page; first() throws if the page list is empty.
        val data = info.imageData.run {
            ProductCardImageData(
                imagePages = listOf(this.imagePages.first()),
                isComingSoon = isComingSoon,
                badge = badge,
            )
        }
        imageView.setupData(ProductCardImageUiModel(imageData = data))
        imageView.setOnClickListener(ImageClickListener(this, 4))

        favoriteButton.apply {
            visibility = VISIBLE
            // Reflects the saved favorite state directly, with no animation.
            setCheckWithoutAnimation(info.favorite.isFavorite)
        }
        addShoppingCartButton.apply {
            visibility = VISIBLE
        }
    }

    /**
     * Release and bind are passed straight to the presenter.
     */
    override fun release() {
        presenter.release()
    }

    override fun bind(
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        channelColor: Int
    ) {
        presenter.bind(viewModelStoreOwner, lifecycleOwner, channelColor)
    }
}
