package app.product

import app.start.AppHost
import com.torlanix.product.ProductPageActivity
import navigation.ProductCardNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer

/** A product card's route opens the product page, which loads its sale page from the shop. */
@RunWith(RobolectricTestRunner::class)
class ProductPageTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        server.state.salePages[42] = mapOf("Id" to 42, "Title" to "Tea cup", "Price" to 120, "StatusDef" to "Normal")
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun productRouteShowsItsSalePage() {
        ProductCardNavigator.navigateToSalePage(42, true).navigate(AppHost.app, null)
        val page = AppHost.followStarted() as ProductPageActivity
        assertEquals(42, page.salePageId)
        assertTrue(AppHost.texts(page).toString(), AppHost.texts(page).any { "Tea cup" in it })
    }
}
