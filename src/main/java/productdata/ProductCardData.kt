/*
 * Describes what a product card reads from a sale page: identity and title, pictures, selling and
 * listing times, prices and points, display tags, stock and selling state, its group and its price
 * promotions. Implementations fill it from cart or product query results.
 */
package productdata

import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.promotionprice.PricePromotion
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.data.model.salepagegroup.SalePageGroup
import datetime.TimeInstant
import java.math.BigDecimal

/** A sale page as returned for a product card (from the cart or product queries). */
interface ProductCardData {
    val salePageId: Int
    val title: String?
    val picList: List<String>?
    val picUrl: String?
    val altPicUrl: String?
    val useAltPicUrl: Boolean
    val sellingStartDateTime: TimeInstant
    val listingStartDateTime: TimeInstant
    /**
     * The prices are non-null, so an implementation must map a missing price to some value.
     */
    val price: BigDecimal
    val suggestPrice: BigDecimal
    val priceDisplayType: PriceDisplayType
    val pairsPrice: BigDecimal
    val pairsPoint: Int
    val displayTags: List<DisplayTagGroup>
    val isSoldOut: Boolean
    val isComingSoon: Boolean
    val soldOutActionType: String?
    val sellingQty: Int?
    val salePageGroup: SalePageGroup?
    val pricePromotion: List<PricePromotion>
    val isRestricted: Boolean
    val isShowSellingStartDateTime: Boolean
    val enableIsComingSoon: Boolean
}
