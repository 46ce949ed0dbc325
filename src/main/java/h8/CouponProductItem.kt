package h8

import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.promotionprice.PricePromotion
import com.torlanix.data.model.salepage.PriceDisplayType
import datetime.TimeInstant
import java.math.BigDecimal

/** A product a coupon applies to, as its list shows it. */
data class CouponProductItem(
    val salePageId: Long,
    val title: String?,
    val price: BigDecimal,
    val picUrlList: List<String> = emptyList(),
    val picUrl: String? = null,
    val suggestPrice: BigDecimal = BigDecimal.ZERO,
    val isSoldOut: Boolean = false,
    val sellingStartDateTime: TimeInstant,
    val soldOutActionType: String? = null,
    val priceDisplayType: PriceDisplayType = PriceDisplayType.Price,
    val pairsPrice: BigDecimal = BigDecimal.ZERO,
    val pairsPoint: Int = 0,
    val displayTags: List<DisplayTagGroup> = emptyList(),
    val promoPrice: List<PricePromotion> = emptyList(),
    val isRestricted: Boolean = false,
    val listingStartDateTime: TimeInstant,
    val isShowSellingStartDateTime: Boolean = false,
    val enableIsComingSoon: Boolean = false,
) : CouponListItem
