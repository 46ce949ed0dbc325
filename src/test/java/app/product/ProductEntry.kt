package app.product

import android.widget.TextView
import app.start.AppHost
import com.torlanix.product.ProductPageActivity
import shopserver.ShopServer

/**
 * Reaches a product page from the program's start as a shopper does: the link of a promotion that holds
 * the product (torlanix://PromotionEngine/900), then a tap on the product in its list.
 */
fun openFromStart(server: ShopServer, salePageId: Int): ProductPageActivity {
    server.state.promotion.promotions[900] = mapOf("PromotionId" to 900, "Title" to "Shop picks", "IsPromotionEngine" to true, "SalePageIds" to listOf(salePageId))
    val title = server.state.salePages[salePageId]!!["Title"].toString()
    val promotion = AppHost.launch("torlanix://PromotionEngine/900")
    AppHost.find(promotion, TextView::class.java) { it.text.startsWith("$title  ") }!!.performClick()
    return AppHost.followStarted() as ProductPageActivity
}
