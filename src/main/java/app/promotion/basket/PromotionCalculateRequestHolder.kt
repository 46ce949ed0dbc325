/*
 * Builds a promotion calculation request for one merchant and channel by collecting sale page
 * lines, then prepares those lines for sending. addSalePage merges lines that share a sale page
 * and SKU, and buildTelreMex fills in missing tags on the stored pages themselves.
 */
package app.promotion.basket

import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateRequest
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage
import java.math.BigDecimal
import vr.ChannelUtils
import vr.ListUtils

public class PromotionCalculateRequestHolder(merchantId: Int, channelId: Int) {

    public val request: PromotionEngineCalculateRequest =
        PromotionEngineCalculateRequest(merchantId, channelId, ArrayList())

    public fun addSalePage(
        salePageId: Int,
        skuId: Int,
        qty: Int,
        price: BigDecimal,
        imgUrl: String,
        skuProperty: String,
        title: String,
        sellingQty: Int,
        tagId: String,
        pointsPayId: Int?,
        pairsPrice: BigDecimal?,
        pairsPoints: Int?
    ) {
        // Lines are keyed by sale page id and SKU id, so adding page 10 SKU 3 with qty 2, then
        // with qty 1, leaves one line with qty 3, and the second call's price and other fields are
        // ignored.
        val promotionSalePage = request.telreMex.firstOrNull {
            it.salePageId == salePageId.toLong() && it.saleProductSKUId == skuId.toLong()
        }
        if (promotionSalePage != null) {
            promotionSalePage.qty = promotionSalePage.qty + qty
        } else {
            // An empty tagId stores null tags, which buildTelreMex later replaces.
            val tagList = if (tagId == "") null else ChannelUtils.listOf(tagId)
            val page = PromotionEngineCalculateSalePage(
                price, qty, salePageId.toLong(), skuId.toLong(), imgUrl, skuProperty, title, sellingQty,
                tagList, null, pointsPayId, pairsPrice, pairsPoints, null
            )
            request.telreMex.add(page)
        }
    }

    public fun buildTelreMex(): List<PromotionEngineCalculateSalePage> {
        return ListUtils.toList(request.telreMex.map { page ->
            // Pages without promotion tags get a single empty tag.
            page.salePagePromotionTags = page.salePagePromotionTags ?: ChannelUtils.listOf("")
            page
        })
    }
}
