package app.brand

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.router.generated.BrandListRoute
import app.start.AppHost
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.nineyirouter.Router
import com.torlanix.productbrand.category.BrandTelreMexActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** The brand list, opened through its route: a brand opens its page with the brand's products. */
@RunWith(RobolectricTestRunner::class)
class BrandPageTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        server.state.brand.brands[7] = mapOf("Name" to "Acme", "Introduction" to "Tea ware since 1990")
        server.state.brand.brands[8] = mapOf("Name" to "Globex")
        server.state.salePages[1] = mapOf("Id" to 1, "Title" to "Tea cup", "Price" to 120, "BrandId" to 7)
        server.state.salePages[2] = mapOf("Id" to 2, "Title" to "Rice bowl", "Price" to 80, "BrandId" to 8)
        server.state.salePages[3] = mapOf("Id" to 3, "Title" to "Tea pot", "Price" to 300, "BrandId" to 7)
    }

    @After
    fun stopServer() = server.close()

    private fun openBrand(name: String): Activity {
        AppHost.launch()
        Router.build(BrandListRoute.key).navigate(AppHost.app, null)
        val list = AppHost.followStarted()
        assertTrue(AppHost.texts(list).containsAll(listOf("Acme", "Globex")))
        AppHost.find(list, TextView::class.java) { it.text == name }!!.performClick()
        return AppHost.followStarted()
    }

    @Test
    fun aBrandOpensItsPageWithItsProducts() {
        val page = openBrand("Acme")
        assertTrue(page is BrandTelreMexActivity)
        val texts = texts(page)
        assertTrue(texts.toString(), texts.containsAll(listOf("Acme", "Tea ware since 1990", "Tea cup", "Tea pot")))
        assertFalse(texts.toString(), "Rice bowl" in texts)
    }

    private fun texts(activity: Activity): List<String> =
        nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") } + AppHost.texts(activity)

    private fun nodes(activity: Activity): List<SemanticsNode> {
        AppHost.follow(activity, settleMillis = 500)
        val root = activity.window.decorView
        // Compose lays out what changed when the screen is drawn.
        repeat(5) { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        fun find(v: View) {
            if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(activity.window.decorView)
        return out
    }
}
