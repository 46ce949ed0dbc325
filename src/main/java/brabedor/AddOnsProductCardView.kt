/*
 * Product card view for add-on items that inflates its own layout and, in setup, fills the name,
 * promotion label, price text and image from a ProductCardInfo. Setup also hides the favorite and
 * cart buttons. Lifecycle binding and release are passed to a ProductCardBinder produced by the
 * constructor's factory. The card itself only renders data, while that delegate does the
 * lifecycle-bound work.
 */
package brabedor

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.launch.R
import app.productcard.listener.ItemViewClickListener
import app.util.viewLazy
import cardimage.ProductCardImageUiModel
import cms.R as CmsR
import com.torlanix.product.ui.PromotionPriceTag
import com.torlanix.productcard.view.component.ProductCardFavButton
import com.torlanix.productcard.view.component.image.ProductCardImageView
import price.PriceTextBinder
import product.card.ui.ProductCardView
import productcard.factory.ProductCardBinder
import cardmodel.ProductCardInfo
import productmodel.ProductCardPrice
import productmodel.PromotionDiscount2

class AddOnsProductCardView @JvmOverloads constructor(
    context: Context,
    observerFactory: (AddOnsProductCardView) -> ProductCardBinder = ClickTargetFactory,
) : ConstraintLayout(context, null, 0), ProductCardBinder, ProductCardView {
    override var itemViewClickListener: ItemViewClickListener? = null

    override var onShoppingCartButtonClickListener: ((ProductCardInfo) -> Unit)? = null
    override var onFavoriteButtonClickListener: ((ProductCardInfo) -> Unit)? = null

    private val nameText: TextView by viewLazy(R.id.product_card_title, this)
    private val priceLabel: PromotionPriceTag by viewLazy(R.id.product_card_price_label, this)
    private val priceText1: TextView by viewLazy(R.id.product_card_price1, this)
    private val priceText2: TextView by viewLazy(R.id.product_card_price2, this)
    private val imageView: ProductCardImageView by viewLazy(R.id.product_card_image, this)

    override val favoriteButton: ProductCardFavButton by viewLazy(R.id.product_card_fav_button, this)
    override val addShoppingCartButton: TextView by viewLazy(R.id.product_card_add_to_shopping_cart, this)

    // Lifecycle-bound work of the card is handed over to this delegate
    private val observer: ProductCardBinder = observerFactory(this)

    /**
     * Inflation happens here, after the observer above was created, because Kotlin runs
     * initializers in declaration order, so the factory must not touch child views.
     */
    init {
        inflate(context, R.layout.add_ons_product_card, this)
        setBackgroundColor(context.getColor(CmsR.color.cms_color_white))
    }

    override fun release() {
        observer.release()
    }

    override fun bind(
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        position: Int,
    ) {
        observer.bind(viewModelStoreOwner, lifecycleOwner, position)
    }

    override fun setup(
        info: ProductCardInfo,
    ) {
        nameText.text = info.name
        val discount: PromotionDiscount2? = info.promotionDiscount
        priceLabel.setHideableText(discount?.label)

        // Without a discount the card's own price is shown; with one, the price returned by the
        // discount's applyTo is shown.
        val priceInfo: ProductCardPrice = if (discount != null) discount.applyTo(info.price) else info.price

        PriceTextBinder(
            priceText1,
            priceText2,
            priceInfo,
        ).bind()
        // Tapping the image triggers the card's own click, so it counts as a tap on the whole
        // card.
        imageView.setOnClickListener { performClick() }
        imageView.setupData(
            ProductCardImageUiModel(
                info.imageUrl,
            ),
        )

        // Both action buttons are hidden again on every setup call, whatever the data.
        favoriteButton.visibility = View.GONE
        addShoppingCartButton.visibility = View.GONE
    }
}
