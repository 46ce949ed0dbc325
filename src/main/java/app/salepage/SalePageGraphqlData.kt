/*
 * Adapts one sale page from the GraphQL sale page query to ProductCardData, so product card code
 * can read it like other card sources. Each property is a getter that reads the wrapped query
 * object again on every access. Null query fields fall back to 0, false or null. Fields the query
 * does not carry are fixed defaults.
 */
package app.salepage

import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.promotionprice.PricePromotion
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.data.model.salepagegroup.SalePageGroup
import com.torlanix.graphql.api.telreMex.Android_getTelreMexByIdQuery
import datetime.TimeInstant
import productdata.ProductCardData
import java.math.BigDecimal

/** A sale page from the GraphQL sale page query, read as product card data. */
class SalePageGraphqlData(private val data: Android_getTelreMexByIdQuery.SalePage) : ProductCardData {
    /**
     * A missing id reads as 0.
     */
    override val salePageId: Int get() = data.salePageId ?: 0
    override val title: String? get() = data.title
    /**
     * Null entries are dropped from the list, while a null list stays null.
     */
    override val picList: List<String>? get() = data.picList?.filterNotNull()
    override val picUrl: String? get() = data.picUrl
    /**
     * No alternate picture is offered, and useAltPicUrl stays false.
     */
    override val altPicUrl: String? get() = null
    override val useAltPicUrl: Boolean get() = false
    /**
     * Both dates are the zero instant, since the query carries none, and
     * isShowSellingStartDateTime is false.
     */
    override val sellingStartDateTime: TimeInstant get() = TimeInstant(0L)
    override val listingStartDateTime: TimeInstant get() = TimeInstant(0L)
    /**
     * BigDecimal.valueOf goes through the Double's string form, so a price of 19.9 becomes 19.9
     * and not its long binary expansion. A missing price reads as 0.
     */
    override val price: BigDecimal get() = BigDecimal.valueOf(data.price ?: 0.0)
    override val suggestPrice: BigDecimal get() = BigDecimal.valueOf(data.suggestPrice ?: 0.0)
    /**
     * The card shows a plain price, with no pairs price, pairs points or display tags.
     */
    override val priceDisplayType: PriceDisplayType get() = PriceDisplayType.Price
    override val pairsPrice: BigDecimal get() = BigDecimal.ZERO
    override val pairsPoint: Int get() = 0
    override val displayTags: List<DisplayTagGroup> get() = emptyList()
    /**
     * A missing sold-out, coming-soon or restricted flag reads as false.
     */
    override val isSoldOut: Boolean get() = data.isSoldOut ?: false
    override val isComingSoon: Boolean get() = data.isComingSoon ?: false
    override val soldOutActionType: String? get() = data.soldOutActionType
    override val sellingQty: Int? get() = data.sellingQty
    /**
     * No sale page group or price promotions come from this query.
     */
    override val salePageGroup: SalePageGroup? get() = null
    override val pricePromotion: List<PricePromotion> get() = emptyList()
    override val isRestricted: Boolean get() = data.isRestricted ?: false
    override val isShowSellingStartDateTime: Boolean get() = false
    override val enableIsComingSoon: Boolean get() = false
}
