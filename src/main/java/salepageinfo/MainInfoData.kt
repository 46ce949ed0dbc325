/*
 * Converts two nullable GraphQL results into mostly non-null fields, all computed once in the
 * constructor. Missing numbers become 0, missing flags false, missing lists empty, and null list
 * entries are dropped. Nothing reads the query objects after construction.
 */
package salepageinfo

import app.promotion2.ConditionDiscountType
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.cytero.CyteRoShopCyteRo
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.data.model.salepage.SKUPropertySet
import com.torlanix.data.model.salepage.SalePageImage
import com.torlanix.data.model.salepagev2info.Data
import com.torlanix.data.model.salepagev2info.Promotion
import com.torlanix.graphql.api.salePage.Android_salePageQuery
import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery
import java.math.BigDecimal

/**
 * A sale page's main info from its two queries: [mainInfo] (prices, images, SKUs, gifts) and
 * [subInfo] (promotions and e-coupons), in the fields of the sale page model ([Data]).
 */
class MainInfoData(
    mainInfo: Android_salePageQuery.MainInfo,
    subInfo: Android_salePage_extraQuery.MainInfo,
) {
    /**
     * A missing id reads as 0.
     */
    val salePageId = mainInfo.salePageId ?: 0
    val title = mainInfo.title ?: ""
    val statusDef = mainInfo.statusDef ?: ""
    val soldOutActionType = mainInfo.soldOutActionType
    /**
     * BigDecimal.valueOf goes through the double's shortest string form, so 19.9 stays 19.9 rather
     * than its long binary expansion. A missing price becomes zero.
     */
    val price: BigDecimal = BigDecimal.valueOf(mainInfo.price ?: 0.0)
    val suggestPrice: BigDecimal = BigDecimal.valueOf(mainInfo.suggestPrice ?: 0.0)
    val hasSKU = mainInfo.hasSku ?: false
    val isShareToBuy = mainInfo.isShareToBuy ?: false
    val isSalePageBundle = mainInfo.isSalePageBundle ?: false
    val shopCategoryId = mainInfo.shopCategoryId ?: 0
    /**
     * These three fields keep the query's nulls instead of falling back.
     */
    val shopCategoryText = mainInfo.shopCategoryText
    val shortDescription = mainInfo.shortDescription
    val subDescript = mainInfo.subDescript
    /**
     * Only entries that have a picture URL become images. A null entry or a null URL is skipped.
     */
    val imageList = mainInfo.imageList?.mapNotNull { it?.picUrl?.let(::SalePageImage) } ?: emptyList()
    val majorList = mainInfo.majorList?.filterNotNull()?.map { Data.Major() } ?: emptyList()
    val payProfileTypeList = mainInfo.payProfileTypeList?.mapNotNull { it?.payProfileType } ?: emptyList()

    /** Each SKU with the stock and price its major item gives it. */
    val skuPropertySetList: List<SKUPropertySet> = mainInfo.skuPropertySetList?.filterNotNull()?.map { set ->
        val sku = mainInfo.majorList?.flatMap { it?.skuList ?: emptyList() }?.firstOrNull { it?.skuId == set.skuId }
        // The SKU is matched by id across every major item's SKU list. For example, set id 5 with
        // major lists [[3], [5 with qty 2]] gives stock 2. With no match, stock is 0 and price is
        // null.
        SKUPropertySet(set.skuId ?: 0, set.propertyNameSet, sku?.sellingQty ?: 0, sku?.price?.let(BigDecimal::valueOf))
    } ?: emptyList()

    val gifts = mainInfo.salePageGiftList?.filterNotNull()?.map {
        // The gift id is widened to Long, and a missing one becomes 0.
        Data.Gift((it.giftId ?: 0).toLong(), it.title, it.picUrl)
    } ?: emptyList()

    val promotions = subInfo.promotionList?.filterNotNull()?.map {
        // isPromotionEngine compares the raw typeDef string with the enum constant's name. A
        // missing start or end time becomes TorlanixDate(0).
        Promotion(
            promotionId = it.id ?: 0,
            name = it.name,
            salePagePromotionLabel = it.label,
            isPromotionEngine = it.typeDef == Promotion.TypeDef.PromotionEngine.name,
            startDateTime = TorlanixDate(it.startDateTime?.toLong() ?: 0L),
            endDateTime = TorlanixDate(it.endDateTime?.toLong() ?: 0L),
            promotionTargetMemberTierList = it.promotionTargetMemberTierList?.mapNotNull { tier ->
                tier?.memberTierName?.let(Promotion::MemberTier)
            } ?: emptyList(),
            typeDef = Promotion.TypeDef.from(it.typeDef),
            discountTypeDef = ConditionDiscountType.from(it.discountTypeDef),
        )
    } ?: emptyList()

    /** The shop's e-coupons that apply to the page, as the shop's one e-coupon group. */
    val eCoupons = listOf(
        CyteRoShopCyteRo(
            ArrayList(subInfo.cyteRoList?.filterNotNull()?.map {
                // The coupon id fills both id and sn: 42 gives 42L and "42", and a missing id
                // gives 0 and "0". The outer list always holds exactly one group, which is empty
                // when the query has no coupons.
                CyteRoDetail(
                    id = (it.id ?: 0).toLong(),
                    title = it.title,
                    sn = (it.id ?: 0).toString(),
                    couponName = it.title,
                    quantity = it.quantity ?: 0,
                    isOpen = it.isOpen ?: false,
                )
            } ?: emptyList())
        )
    )
}
