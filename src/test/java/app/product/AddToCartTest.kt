/*
 * Robolectric tests of the product page's add to cart button against the server's cart. setUp
 * gives sale page 42 two SKUs, Red with 3 to sell and Blue with none. It gives 43 HasSKU false and
 * a single SKU with nothing left. openProductPage opens a page, taps its AddShoppingCartButton and
 * follows the tap, and chip finds SKU buttons in the dialog by label. Each test reads the outcome
 * from the server's cartItemCount, ShoppingCartCountHelper and the latest toast.
 */
package app.product

import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.start.AppHost
import app.view.helper.ShoppingCartCountHelper
import com.torlanix.R
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.product.sku.ProductSKUDialogFragment
import com.torlanix.ui.AddShoppingCartButton
import navigation.ProductCardNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/** The product page's add to cart: the SKU dialog for a page with SKUs, a straight add for one without. */
@RunWith(RobolectricTestRunner::class)
class AddToCartTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        server.state.salePages[42] = mapOf(
            "Id" to 42, "Title" to "Tea cup", "Price" to 120, "StatusDef" to "Normal", "HasSKU" to true,
            "SKUPropertySetList" to listOf(
                mapOf("SaleProductSKUId" to 1, "PropertyNameSet" to "Red", "SellingQty" to 3),
                mapOf("SaleProductSKUId" to 2, "PropertyNameSet" to "Blue", "SellingQty" to 0),
            ),
        )
        // HasSKU is false, so no dialog is expected. With SellingQty 0 the add is expected to fail
        // with a toast.
        server.state.salePages[43] = mapOf(
            "Id" to 43, "Title" to "Tea pot", "Price" to 900, "StatusDef" to "Normal", "HasSKU" to false,
            "SKUPropertySetList" to listOf(mapOf("SaleProductSKUId" to 7, "PropertyNameSet" to "", "SellingQty" to 0)),
        )
    }

    @After
    fun stopServer() = server.close()

    private fun openProductPage(salePageId: Int, fromStart: Boolean = false): AppCompatActivity {
        // The route is used only when not starting from the start screen, since openFromStart
        // reaches the page itself.
        if (!fromStart) ProductCardNavigator.navigateToSalePage(salePageId, true).navigate(AppHost.app, null)
        val page = if (fromStart) openFromStart(server, salePageId) else AppHost.followStarted() as AppCompatActivity
        AppHost.find(page, AddShoppingCartButton::class.java)!!.performClick()
        return AppHost.follow(page) as AppCompatActivity
    }

    /**
     * Searches depth first for a Button whose text is label. A child subtree without a match
     * throws; runCatching turns that into null and firstNotNullOfOrNull moves to the next child,
     * so the first match in child order wins. A leaf that is not the button has no children and
     * throws at once, so "no chip" escapes only when nothing under view matches.
     */
    private fun chip(view: View, label: String): Button =
        if (view is Button && view.text == label) view
        else (0 until ((view as? android.view.ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull {
            runCatching { chip((view as android.view.ViewGroup).getChildAt(it), label) }.getOrNull()
        } ?: throw AssertionError("no chip $label")

    @Test
    fun chosenSkuGoesToTheCartAndTheCartCountFollows() {
        val page = openProductPage(42, fromStart = true)
        val dialog = page.supportFragmentManager.findFragmentByTag("SkuFragment") as ProductSKUDialogFragment
        val view = dialog.requireView()
        // Blue has SellingQty 0, so its chip must be disabled.
        assertFalse("a sold-out SKU can't be chosen", chip(view, "Blue").isEnabled)
        chip(view, "Red").performClick()
        // The dialog's add to cart title submits the chosen Red SKU.
        view.requireViewById<View>(R.id.layout_product_sku_addcart_title).performClick()
        AppHost.follow(page)

        // One item reaches the server's cart, and the app's own count follows it to 1.
        assertEquals(1, server.state.cartItemCount)
        assertEquals(1, ShoppingCartCountHelper.itemCount.value)
        assertEquals(page.getString(R.string.add_cart_success), ShadowToast.getTextOfLatestToast())
        // After a successful add, the dialog tagged SkuFragment is gone.
        assertNull(page.supportFragmentManager.findFragmentByTag("SkuFragment"))
    }

    @Test
    fun addingWithoutAChosenSkuAsksForOne() {
        val page = openProductPage(42)
        val dialog = page.supportFragmentManager.findFragmentByTag("SkuFragment") as ProductSKUDialogFragment
        // Submits with no chip clicked, which must add nothing.
        dialog.requireView().requireViewById<View>(R.id.layout_product_sku_addcart_title).performClick()
        AppHost.follow(page)

        assertEquals(0, server.state.cartItemCount)
        // The toast is matched on the word "Specification" rather than on a whole string.
        assertTrue(ShadowToast.getTextOfLatestToast().toString(), "Specification" in ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun soldOutProductWithoutSkusShowsTheShopsAnswer() {
        val page = openProductPage(43)

        // A page with HasSKU false shows no SKU dialog.
        assertNull(page.supportFragmentManager.findFragmentByTag("SkuFragment"))
        assertEquals(0, server.state.cartItemCount)
        // The expected toast is the literal "only 0 left", matching the page's SellingQty of 0.
        assertEquals("only 0 left", ShadowToast.getTextOfLatestToast())
    }
}
