package app.salepage.load

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import navigation.ProductCardNavigator
import productinfo.ProductAttribute
import productinfo.PromotionType

/**
 * Pairs a product's member-restricted promotions with the member's collections to decide how an
 * add to cart goes on (PromotionResult), and shows what the outcome asks for.
 */
object ProductCardPairer {
    /** Restricted promotions the member belongs to decide: none restricted, one, several, or none of them. */
    fun match(promotions: List<ProductAttribute>, memberCollectionIds: List<String>): PromotionResult {
        val restricted = promotions.filter { it.type == PromotionType.RestrictedPurchasesByMember }
        if (restricted.isEmpty()) return PromotionResult.NotMatched
        val matched = restricted.filter { p -> memberCollectionIds.any { it.equals(p.memberCollectionId, ignoreCase = true) } }
        return when (matched.size) {
            0 -> PromotionResult.NeedSalePage
            1 -> PromotionResult.Matched(matched[0])
            else -> PromotionResult.MultipleMatched(matched)
        }
    }

    fun pair(promotions: List<ProductAttribute>, memberCollectionIds: List<String>): PromotionResult =
        match(promotions, memberCollectionIds)

    /** Lists the promotions the member may buy the product under. */
    fun showAttributes(context: Context, attributes: List<String>) {
        AlertDialog.Builder(context)
            .setItems(attributes.toTypedArray(), null)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun showPromotionList(context: Context, promotionList: List<ProductAttribute>) =
        showAttributes(context, promotionList.map { it.label })

    /** Tells the member that a sold-out product's alert is set ([type] names the back-in-stock status). */
    fun showBackInStock(context: Context, productId: Int, text: String, type: String) {
        AlertDialog.Builder(context)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Opens the product page; a hidden sale page goes by its key, as it has no public id. */
    fun openSalePage(context: Context, salePageId: Int, hiddenKey: String?, kindDef: String) {
        val route = if (kindDef == SalePageKindDef.Hidden.name && hiddenKey != null) {
            ProductCardNavigator.forSalePageCode(hiddenKey, false)
        } else {
            ProductCardNavigator.navigateToSalePage(salePageId, false)
        }
        route.navigate(context, null)
    }

    fun openSalePage(context: Context, salePageId: Long, hiddenKey: String?, kindDef: String) =
        openSalePage(context, salePageId.toInt(), hiddenKey, kindDef)
}
