/*
 * Builds one ProductCardInfo per call from a card entity and the card's display config. The
 * favourite state is read afresh from FavoriteSkuSet on every call, matched by the sale page id as
 * a string.
 */
package productcard.state

import android.content.Context
import app.view.helper.FavoriteSkuSet
import cardmodel.FavoriteStatus
import cardmodel.ProductCardImageData
import cardmodel.ProductCardInfo
import productcard.CardDisplayConfig
import productcard.ProductCardEntity
import productmodel.ProductCardPrice
import productmodel.PromotionDiscount2

/**
 * Maps a card's entity to what its view shows: prices (with the first promotion price, if any),
 * pictures, favourite state from the device's favourites, and whether favouring is offered.
 */
class ProductCardStateMapper(private val context: Context) {
    fun map(
        entity: ProductCardEntity,
        memberCollectionIds: List<String>,
        config: CardDisplayConfig?,
        restricted: Boolean,
    ): ProductCardInfo {
        // Falls back to the single picture when multiplePicUrls is empty. An empty singlePicUrl
        // then gives no pictures at all.
        val pictures = entity.multiplePicUrls.ifEmpty { listOfNotNull(entity.singlePicUrl.takeIf { it.isNotEmpty() }) }
        // When the config hides flags, only the first picture is kept. Coming soon shows only when
        // both isComingSoon and enableIsComingSoon are true. Only the first promotion price
        // becomes the discount.
        return ProductCardInfo(
            salePageId = entity.salePageId,
            title = entity.title,
            salePageGroup = entity.salePageGroup,
            favoriteStatus = FavoriteStatus(FavoriteSkuSet(context).skus.contains(entity.salePageId.toString())),
            isFavoriteEnabled = entity.isRestricted && !restricted,
            price = ProductCardPrice(entity.price, entity.suggestPrice),
            promotionDiscount = entity.pricePromotion.firstOrNull()?.let(::PromotionDiscount2),
            imageData = ProductCardImageData(
                imagePages = if (config?.isFlagVisible == false) pictures.take(1) else pictures,
                isComingSoon = entity.isComingSoon && entity.enableIsComingSoon,
            ),
        )
    }
}
