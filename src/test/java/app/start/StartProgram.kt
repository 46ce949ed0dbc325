package app.start

import android.webkit.WebView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import shopserver.ShopServer

/**
 * The README's start command (build/start.sh [link]), not a test: starts the stand-in shop server,
 * NyApp and the launcher intent (or the link given as -Dlink; {server} in it stands for the server's
 * address), lets the app settle, then writes the texts on the screen to target/screen.txt and the
 * screen itself to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        ShopServer.start().use { server ->
            AppHost.pointAt(server)
            // A shop home page, as a shop publishes it in its CMS.
            server.state.cmsPages[""] = mapOf("Title" to "Home", "Modules" to listOf(mapOf("Title" to "New arrivals", "Text" to "Spring tea cups")))
            // A custom page of the shop (torlanix://CmsCustomPage/spring).
            server.state.cmsPages["spring"] = mapOf("Title" to "Spring fair", "Modules" to listOf(mapOf("Title" to "Tea week", "Text" to "All cups 20% off")))
            // A promotion on one of its products (torlanix://PromotionList, torlanix://PromotionEngine/1), sold three times
            // this week (torlanix://HotSaleWeekly).
            server.state.salePages[1] = mapOf("Id" to 1, "Title" to "Spring tea cup", "Price" to 120, "SoldQty" to 3)
            server.state.promotion.promotions[1] = mapOf("PromotionId" to 1, "Title" to "Spring sale", "Description" to "Buy 2, get 10% off",
                "StartDateTime" to "2026/03/01", "EndDateTime" to "2026/03/31", "IsPromotionEngine" to true, "SalePageIds" to listOf(1))
            // An article of the info module (torlanix://ArticleList, torlanix://Article/1).
            server.state.infoModule.articles += mapOf("Id" to 1, "Type" to "Article", "Title" to "Spring looks", "Subtitle" to "Linen for warm days",
                "PublishedDate" to "2026/03/01", "Introduction" to "<p>Light linen in three colours.</p>", "ItemList" to listOf(mapOf("SalePageId" to 1, "Title" to "Spring tea cup", "Price" to 120)))
            // A coupon of the shop, to take (torlanix://Coupon/1).
            server.state.coupon.coupons[1L] = mutableMapOf("CouponName" to "Tea 10% off", "Description" to "10% off any tea", "Quantity" to 3,
                "IsOnline" to true, "StartDateTime" to 1772323200000L, "EndDateTime" to 4102444800000L)
            val activity = AppHost.launch(System.getProperty("link")?.takeIf { it.isNotBlank() }?.replace("{server}", server.url()))
            // A web page's content is not drawn in the host: the address it loaded stands for it.
            val web = AppHost.find(activity, WebView::class.java)?.let { shadowOf(it).lastLoadedUrl }?.replace(server.url(), "{server}")
            val lines = listOf("Screen: ${activity.javaClass.name}") + AppHost.texts(activity).map { "  $it" } + listOfNotNull(web?.let { "  Web page: $it" })
            File("target/screen.txt").writeText(lines.joinToString("\n", postfix = "\n"))
            AppHost.savePng(activity, File("target/screen.png"))
        }
    }
}
