/*
 * Binds a list of CmsProduct items into ProductCardView cards. Each bind maps the product into a
 * ProductCardEntity with fixed defaults and a 1:1 image config. It then picks an analytics
 * category and cart mode from the card's cmsType, and sets a click listener that hands the item to
 * onItemClick. cmsType is copied into each card only when the card is created, so it should be set
 * before the list first lays out.
 */
package app.productcard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cms.CmsType
import cmsmodel.CmsProduct
import com.torlanix.base.config.BackInStockStatus
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import productcard.CardDisplayConfig
import productcard.ProductCardEntity
import shoppingcart.CustomPageCartMode
import shoppingcart.HiddenPageCartMode
import shoppingcart.MainPageCartMode
import na.AppStrings
import datetime.TimeInstant
import java.math.BigDecimal

class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by position at bind time; getItemCount follows its size.
     */
    var products: List<CmsProduct> = emptyList()
    /**
     * Copied into each listener when a card is bound, so a new value reaches only cards bound
     * after the change.
     */
    var onItemClick: ((CmsProduct) -> Unit)? = null

    /**
     * Defaults to MainPage; onCreateViewHolder passes the current value into every new card.
     */
    var cmsType: CmsType = CmsType.MainPage

    override fun getItemCount(): Int = products.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only makes ProductCardViewHolder.
        val viewhodler = holder as ProductCardViewHolder
        val item = products[position]
        val listener = onItemClick
        // Null title becomes an empty string, null prices become zero, and a null subtitle falls
        // back to salePageId as text. soldOut is true only when remaining is exactly 0, so a null
        // remaining shows the item as available.
        viewhodler.card.bind(
            product = ProductCardEntity(
                salepageId = item.salePageId,
                productName = item.productTitle ?: "",
                imageList = item.productPicList ?: emptyList(),
                singleImage = item.productPicUrl,
                price = item.productPrice ?: BigDecimal.ZERO,
                suggestPrice = item.productOriginalPrice ?: BigDecimal.ZERO,
                priceDisplayType = PriceDisplayType.Price,
                goodPrice = BigDecimal.ZERO,
                pointExchangePrice = 0,
                giftList = emptyList(),
                soldOut = item.productremaining != null && item.productremaining == 0,
                addIcon = true,
                startDateTime = TimeInstant(item.sellingStartDateTime),
                isQuantityForSingleItemVisible = null,
                availableFrom = null,
                availableTo = null,
                salePageName = item.productSubTitle ?: item.salePageId.toString(),
                salePageKindDef = SalePageKindDef.from(item.productTagsV2),
                backInStockStatus = BackInStockStatus.findByValue(item.soldOutIcon),
                availableStatus = 0,
                timerLabel = null,
                tagList = emptyList(),
                deliveryLabel = false,
                exemptFee = null,
                availableForCustomer = false,
                disableProductIncrease = false,
            ),
            config = CardDisplayConfig(
                isHorizontalDisplay = false,
                imageRatio = CmsProductCardEdge(
                    heightWidthRatio = 1.0
                ),
            )
        )
        // Uses the card's own cmsType, fixed when the card was created, not the adapter's current
        // field.
        val cmsType = viewhodler.card.cmsType
        // Only the three page types get a category and cart mode; any other type leaves
        // trackingName null on a fresh card, so its cart-success events are not reported.
        when (cmsType) {
            CmsType.MainPage -> {
                val trackingName = viewhodler.card.context.getString(AppStrings.ga_data_category_favorite_homepage)
                viewhodler.card.setTracking(trackingName)
                viewhodler.card.addShoppingCartMode =
                    MainPageCartMode()
            }

            CmsType.HiddenPage -> {
                val trackingName = viewhodler.card.context.getString(AppStrings.ga_data_category_hiddenpage)
                viewhodler.card.setTracking(trackingName)
                viewhodler.card.addShoppingCartMode =
                    HiddenPageCartMode()
            }

            CmsType.CustomPage -> {
                val trackingName = viewhodler.card.context.getString(AppStrings.ga_data_category_custompage)
                viewhodler.card.setTracking(trackingName)
                viewhodler.card.addShoppingCartMode =
                    CustomPageCartMode()
            }

            else -> {
            }
        }
        // Replaced on every bind so a recycled card reports its current item; with a null listener
        // ClickDispatcher's safe call makes the click do nothing.
        viewhodler.card.setOnClickListener(ClickDispatcher(0, listener, item))
    }

    /**
     * There is one view type; each holder wraps a new card built with the adapter's cmsType at
     * that moment.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        ProductCardViewHolder(ProductCardView(parent.context, cmsType))
}
