/*
 * Checks the product page's spec chart and delivery rows under Robolectric, against a local
 * ShopServer seeded in setUp. Sale page 42 has a spec chart and two payment types, and sale page
 * 43 has neither. Each test opens a page and finds a row by its exact TextView text. It then
 * clicks the row's parent view and checks the dialog or fragment that appears.
 */
package app.product

import android.widget.TextView
import app.start.AppHost
import com.torlanix.R
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.product.ProductPageActivity
import com.torlanix.product.deliverypayment.DeliveryPaymentDialogFragment
import navigation.ProductCardNavigator
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer

/** A product's spec chart and its delivery and payment info, each opened from its row on the product page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class SpecChartDeliveryTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server, which
     * stopServer closes.
     */
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        // The router starts activities from this context, so it must be the current test's
        // application.
        NyRouterCore.context = AppHost.app
        // The chart title "Cup sizes" is what the chart test looks for in the dialog. The two
        // payment types fill the delivery row's format argument as "CreditCard, ATM".
        server.state.salePages[42] = mapOf(
            "Id" to 42, "Title" to "Tea cup", "Price" to 120, "StatusDef" to "Normal",
            "PayProfileTypeList" to listOf("CreditCard", "ATM"),
            "SpecChart" to mapOf("Id" to 3, "Version" to 2, "Title" to "Cup sizes", "Content" to "<table><tr><td>S</td><td>200 ml</td></tr></table>"),
        )
        // With no SpecChart entry, this page should render no chart row.
        server.state.salePages[43] = mapOf("Id" to 43, "Title" to "Tea pot", "Price" to 900, "StatusDef" to "Normal")
    }

    @After
    fun stopServer() = server.close()

    /**
     * The cast fails if the navigation started anything other than the product page.
     */
    private fun open(salePageId: Int): ProductPageActivity {
        ProductCardNavigator.navigateToSalePage(salePageId, true).navigate(AppHost.app, null)
        return AppHost.followStarted() as ProductPageActivity
    }

    /**
     * Matches on the whole text and returns null when no TextView has it, which the no-chart test
     * asserts.
     */
    private fun row(page: ProductPageActivity, text: String) = AppHost.find(page, TextView::class.java) { it.text == text }

    /**
     * Walks the view tree depth first and collects the text of each TextView; other leaf views add
     * nothing.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the list row that shows [text]. */
    private fun tapRow(page: ProductPageActivity, text: String) = (row(page, text)!!.parent as android.view.View).performClick()

    @Test
    fun specChartRowShowsTheShopsChart() {
        // The title is looked for in the dialog's own decor view, because a dialog draws in a
        // window apart from the page's.
        val page = openFromStart(server, 42)
        tapRow(page, page.getString(R.string.product_spec_chart))
        AppHost.follow(page)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("Cup sizes"))
    }

    @Test
    fun aProductWithoutAChartHasNoChartRow() {
        val page = open(43)
        assertNull(row(page, page.getString(R.string.product_spec_chart)))
    }

    @Test
    fun deliveryRowShowsHowTheProductIsPaidFor() {
        val page = openFromStart(server, 42)
        // The row text is the formatted string with the joined payment types, so it only matches
        // when both types arrived in seed order.
        tapRow(page, page.getString(R.string.product_delivery_payment, "CreditCard, ATM"))
        AppHost.follow(page)
        // The tag is how the page's fragment manager holds the delivery dialog.
        assertTrue(page.supportFragmentManager.findFragmentByTag("DeliveryPayment") is DeliveryPaymentDialogFragment)
        val texts = AppHost.texts(page)
        assertTrue(texts.toString(), texts.containsAll(listOf(page.getString(R.string.product_delivery_payment_title), "CreditCard", "ATM")))
    }
}
