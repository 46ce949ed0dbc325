/*
 * Grid-list product card that inflates its own layout and hands the base card its views through
 * overridden getters backed by lazy lookups. The base-class hooks are mapped onto this layout:
 * price hooks toggle a sold-out cover and a coming-soon label, and the favourite hooks also toggle
 * the button's background. bindCmsProductCard fixes the card width and rounds and crops the image.
 * The adapter sets a tracking name at bind time. onCreate registers observers that send cart and
 * buy-again analytics.
 */
package app.productcard

import analytics.AnalyticsTracker
import android.content.Context
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import cms.CmsType
import com.torlanix.base.config.BackInStockStatus
import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.base.views.productinfo.ProductImagePagerView
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import productcard.CouponProductView
import productcard.ProductCardView as BaseProductCardView
import productimage.ProductImageSetting
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import shoppingcart.AddToShoppingCartMode
import na.AppStrings
import viewext.bindClickAction
import app.view.util.DensityUtils
import app.view.util.SoldOutTextUtils
import java.math.BigDecimal

class ProductCardView(context: Context, val cmsType: CmsType) :
    BaseProductCardView(context, null, AddToShoppingCartMode()) {
    /**
     * With attachToRoot true, inflate returns the parent passed in, so root is this card itself.
     */
    private val root = LayoutInflater.from(context)
        .inflate(ContentLayoutIds.product_card_component_grid_list_px, this, true)

    /**
     * Each lookup runs on first access; requireViewById throws if the id is missing from the
     * layout.
     */
    private val titleLazy = lazy { root.requireViewById<TextView>(ResourceIds.product_card_title) }
    private val imageLazy = lazy { root.requireViewById<ProductImagePagerView>(ResourceIds.product_card_product_img) }
    private val suggestPriceLazy = lazy { root.requireViewById<TextView>(ResourceIds.product_card_suggest_price) }
    private val priceLazy = lazy { root.requireViewById<TextView>(ResourceIds.product_card_price) }
    private val favButtonLazy = lazy { root.requireViewById<FavoriteButton>(ResourceIds.product_card_fav_button) }
    private val favBgLazy = lazy { root.requireViewById<ConstraintLayout>(ResourceIds.product_card_fav_bg) }

    /**
     * These lookups run eagerly during construction, so they must stay below root, which
     * initializes first in declaration order.
     */
    private val soldOutCover: View = root.requireViewById(ResourceIds.product_card_soldout_cover)
    private val comingSoonLabel: View = root.requireViewById(ResourceIds.product_card_comingsoon_label)
    private val favBg: ConstraintLayout by favBgLazy

    private val addToCartLazy = lazy { root.requireViewById<View>(ResourceIds.product_card_add_to_shopping_cart) }

    override val priceView: TextView get() = priceLazy.value

    override val suggestPriceView: TextView get() = suggestPriceLazy.value

    override val titleView: TextView get() = titleLazy.value

    override val imageView: ProductImagePagerView get() = imageLazy.value

    override val addToFavButton: FavoriteButton get() = favButtonLazy.value

    override val addToShoppingCartButton: View get() = addToCartLazy.value

    /**
     * Runs after the property initializers above it, so root and the eager views already exist;
     * reading suggestPriceView here forces its lazy lookup.
     */
    init {
        SoldOutTextUtils.setStrikeThrough(suggestPriceView, true)

        // addToFavButton is resolved inside the lambda, at click time.
        favBg.bindClickAction { addToFavButton.updateFavorite() }
    }

    /**
     * The sold-out cover's visibility depends only on whether this or setPriceConfig ran last.
     */
    override fun setPriceRed() {
        soldOutCover.visibility = View.GONE
    }

    override fun setPriceConfig(soldOutActionType: BackInStockStatus) {
        // Shows the cover and sets its text from the back-in-stock status.
        soldOutCover.visibility = View.VISIBLE
        SoldOutTextUtils.setSoldOutText(
            soldOutCover.requireViewById<TextView>(ResourceIds.product_card_sold_out_text),
            soldOutActionType
        )
    }

    override fun setSpecialPrice() {
        // resetPriceView hides this label again, so recycled cards start without it.
        comingSoonLabel.visibility = View.VISIBLE
    }

    override fun resetPriceView() {
        comingSoonLabel.visibility = View.GONE
    }

    override fun hideFavButton() {
        super.hideFavButton()
        // Keeps the background's visibility in step with the button.
        favBg.visibility = View.GONE
    }

    override fun showFavButton(
        title: String,
        price: BigDecimal,
        suggestPriceLabel: String?,
        priceTypeLabel: String?
    ) {
        super.showFavButton(title, price, suggestPriceLabel, priceTypeLabel)
        favBg.visibility = View.VISIBLE
    }

    override fun bindCmsProductCard(imageScale: CmsProductCardEdge, picList: List<String>) {
        // 等比例顯示 h:w
        root.layoutParams.width = DensityUtils.dpToPx(120F, context.resources.displayMetrics)
        imageView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline?) {
                // Rounds all four corners with a 5dp radius over the view's current size;
                // clipToOutline below makes the image follow it.
                outline?.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    DensityUtils.dpToPxFloat(
                        5F,
                        resources.displayMetrics
                    )
                )
            }
        }
        imageView.clipToOutline = true
        // Only the first URL is shown; an empty list leaves the images that were set before.
        if (picList.isNotEmpty()) imageView.setImageUrls(picList.take(1))
        val productImageSetting = ProductImageSetting().apply {
            // The adapter passes 1.0, so no crop is set and the setting's default scale type
            // stays.
            ratio = imageScale.heightWidthRatio

            // Any ratio other than 1:1 is cropped to fill the image view.
            if (imageScale.heightWidthRatio != 1.0) {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
        imageView.setCustomSetting(productImageSetting)
    }

    /** Analytics category of the page the card is on; products added to the cart are reported under it. */
    private var trackingName: String? = null

    fun setTracking(trackingName: String) {
        this.trackingName = trackingName
    }

    /**
     * Observers are tied to owner and stop when its lifecycle is destroyed.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        vm.resultEvent().observe(owner) { result ->
            val category = trackingName ?: return@observe
            if (result == CouponProductView.CartSuccess) {
                // Only CartSuccess is reported; the title is null if cardData has no value yet.
                AnalyticsTracker.getInstance().sendEvent(category, context.getString(AppStrings.ga_addshoppingcart_nosku_action), vm.cardData.value?.title)
            }
        }
        vm.buyAgainEvent.value.observe(owner) { event ->
            event ?: return@observe
            AnalyticsTracker.getInstance()
                .sendEvent(
                    context.getString(AppStrings.fa_cms_buy_again_product),
                    event.product.salePageId.toString(),
                    event.product.title,
                    cmsType.name,
                    null,
                    null
                )
        }
    }
}
