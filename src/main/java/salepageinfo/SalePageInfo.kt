/*
 * Describes the shape that listing results share, so mapping code can accept any result type that
 * implements it. Every accessor is nullable, so readers supply their own defaults.
 */
package salepageinfo

import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.promotionprice.DiscountPrice
import com.torlanix.data.model.salepage.PriceDisplayType
import java.math.BigDecimal

/** Sale page fields of a listing query result, read through accessor methods; dates are epoch millis. */
interface SalePageInfo {
    /**
     * Null means the result carries no id, and the reader chooses the fallback.
     */
    fun salePageId(): Int?
    fun salePageCode(): String?
    fun title(): String?
    fun kindDef(): String?
    fun picList(): List<String>?
    fun picUrl(): String?
    fun altPicUrl(): String?
    fun useAltPicUrl(): Boolean?
    fun sellingStartDateTime(): Long?
    fun listingStartDateTime(): Long?
    fun price(): BigDecimal?
    fun suggestPrice(): BigDecimal?
    fun priceDisplayType(): PriceDisplayType?
    fun pairsPrice(): BigDecimal?
    fun pairsPoint(): Int?
    fun displayTags(): List<DisplayTagGroup>?
    fun sellingQty(): Int?
    fun soldOutActionType(): String?
    fun pricePromotionList(): List<DiscountPrice>?
    fun isRestricted(): Boolean?
    fun isShowSellingStartDateTime(): Boolean?
    fun enableIsComingSoon(): Boolean?
}
