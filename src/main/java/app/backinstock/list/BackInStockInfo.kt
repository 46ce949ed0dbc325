package app.backinstock.list

import com.torlanix.base.config.BackInStockStatus
import com.torlanix.data.model.displaytag.DisplayTagGroup
import com.torlanix.data.model.promotionprice.PricePromotion
import com.torlanix.data.model.salepage.PriceDisplayType
import datetime.TimeInstant
import java.math.BigDecimal

/**
 * Combine all the back in stock info (with sale product or not)
 */
data class BackInStockInfo(
    val salePageId: Int,
    val saleProductSkuId: Int,
    val salePageCode: String,
    val salePageStatusDef: String,
    val saleProductImage: String,
    val saleProductTitle: String,
    val saleProductSkuName: String,
    val saleProductPrice: BigDecimal,
    val saleProductSuggestPrice: BigDecimal?,
    val backInStockSubscribedTime: TimeInstant?,
    val isSoldOut: Boolean,
    val soldOutActionType: BackInStockStatus,
    val priceDisplayType: PriceDisplayType,
    val pairsPrice: BigDecimal,
    val pairsPoint: Int,
    val displayTags: List<DisplayTagGroup>,
    val pricePromotion: List<PricePromotion>
)
