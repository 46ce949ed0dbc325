/*
 * Product card for the IxroRix list. It inflates its own layout and hands the base ProductCardView
 * the brand, title, SKU, image, price, favorite and cart views it works with. It implements the
 * base hooks by toggling the coming-soon label and sold-out cover, setting prices, and loading the
 * first picture. Assigning data stores the entity and rebinds with CardDisplayConfig.IxroRix. On
 * resume it reassigns the ViewModel's LiveData value so observers receive it again.
 */
package ixrorix.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import app.util.ImageLoader
import app.util.viewLazy
import app.view.util.SoldOutTextUtils
import com.torlanix.base.config.BackInStockStatus
import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.base.views.productinfo.ProductInfoSmallImageView
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.product.ui.ProductPriceView
import imagesetting.CustomImageSetting
import productcard.CardDisplayConfig
import productcard.ProductCardEntity
import productcard.ProductCardView
import shoppingcart.AddToShoppingCartMode
import java.math.BigDecimal

/**
 * Only a (Context, AddToShoppingCartMode) constructor exists, so this view cannot be inflated from
 * XML.
 */
@SuppressLint("ViewConstructor")
class IxroRixProductCardView(context: Context, addToShoppingCardMode: AddToShoppingCartMode) :
    ProductCardView(context, null, addToShoppingCardMode) {

    /**
     * Property initializers run in declaration order, so this inflate completes before
     * suggestPriceView and priceView read productPriceView eagerly below.
     */
    private val view = View.inflate(context, ContentLayoutIds.staff_board_product_card_list, this)

    override val brandName: TextView by viewLazy(ResourceIds.staff_board_product_card_brand_name, view)
    override val titleView: TextView by viewLazy(ResourceIds.staff_board_product_card_product_name, view)
    override val skuInfo: TextView by viewLazy(ResourceIds.staff_board_product_card_sku_info, view)
    override val imageView: ProductInfoSmallImageView by viewLazy(ResourceIds.product_card_product_img, view)

    private val productPriceView: ProductPriceView by viewLazy(ResourceIds.product_card_price, view)
    /**
     * Not lazy: resolves productPriceView during construction.
     */
    override val suggestPriceView: TextView = productPriceView.suggestPriceTextView
    override val priceView: TextView = productPriceView.priceTextView

    override val addToFavButton: FavoriteButton by viewLazy(ResourceIds.product_card_fav_button, view)
    override val addToShoppingCartButton: View by viewLazy(ResourceIds.product_card_add_to_shopping_cart, view)
    private val soldOutImageCover: View by viewLazy(ResourceIds.product_card_soldout_cover, view)
    private val soldOutTextView: TextView by viewLazy(ResourceIds.product_card_sold_out_text, view)
    private val comingSoonLabel: View by viewLazy(ResourceIds.product_card_comingsoon_label, view)

    /**
     * Overrides the sold-out text size to 12dp.
     */
    init {
        soldOutTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
    }

    /**
     * Stays null until data is assigned; the data getter then returns a zero-valued placeholder
     * entity.
     */
    @JvmField
    var ixroRixSingleItem: ProductCardEntity? = null

    // Falls back to an empty entity until an item has been set
    var data: ProductCardEntity
        get() = ixroRixSingleItem ?: ProductCardEntity(
            0, "", emptyList(), "", BigDecimal.ZERO, BigDecimal.ZERO,
            com.torlanix.data.model.salepage.PriceDisplayType.Price, BigDecimal.ZERO, 0, emptyList(), false, false
        )
        set(value) {
            // Stored before bind, so reads of data during binding already return the new entity.
            ixroRixSingleItem = value
            bind(value, CardDisplayConfig.IxroRix)
        }

    /**
     * Here this only hides the coming-soon label.
     */
    override fun resetPriceView() {
        comingSoonLabel.visibility = GONE
    }

    /**
     * Here this only hides the sold-out image cover.
     */
    override fun setPriceRed() {
        soldOutImageCover.visibility = GONE
    }

    override fun bindCmsProductCard(
        imageScale: CmsProductCardEdge,
        picList: List<String>
    ) {
        // With an empty list, nothing is loaded and the image keeps whatever it showed before; the
        // crop setting below is still applied.
        if (picList.isNotEmpty()) {
            ImageLoader.from(context).load(
                imageView,
                picList.first()
            )
        }
        imageView.setCustomSetting(
            CustomImageSetting().let {
                it.scaleType = ImageView.ScaleType.CENTER_CROP
                it
            }
        )
    }

    /**
     * A null price leaves the previously shown prices untouched; suggestPrice may be null.
     */
    override fun setPrices(price: BigDecimal?, suggestPrice: BigDecimal?) {
        if (price != null) {
            productPriceView.setPrice(price, suggestPrice)
        }
    }

    override fun setSpecialPrice() {
        comingSoonLabel.visibility = VISIBLE
    }

    /**
     * Shows the sold-out cover and sets the text for the given back-in-stock status.
     */
    override fun setPriceConfig(soldOutActionType: BackInStockStatus) {
        soldOutImageCover.visibility = VISIBLE
        SoldOutTextUtils.setSoldOutText(soldOutTextView, soldOutActionType)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // If there exists LiveDate in view model, then data will observe only when it emit LiveData.
        // And the below code will let Observer receive old data that emit in past.
        with(vm.liveData) { value = this.value }
    }
}
