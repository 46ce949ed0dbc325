package app.infomodule

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.start.AppHost
import argument.InfoModuleDetailArgumentProvider
import com.torlanix.R
import com.torlanix.module.infomodule.ui.detail.ui.InfoBasketLayout
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.product.ProductPageActivity
import com.torlanix.views.TorlanixEmptyView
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
import java.time.Duration

/** The info module: the shop's articles, videos and albums listed by their links, and an item opened from its list. */
@RunWith(RobolectricTestRunner::class)
class InfoModuleTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
    }

    @After
    fun stopServer() = server.close()

    /**
     * Builds one info item in the server's map form, with a protocol-relative image path built
     * from the id; id 3 gives //img/3.png. Callers add type-specific keys with the map plus
     * operator, which adds entries or replaces existing ones.
     */
    private fun item(id: Int, type: String, title: String, subtitle: String, date: String) = mapOf(
        "Id" to id, "Type" to type, "Title" to title, "Subtitle" to subtitle, "PublishedDate" to date, "ImageUrl" to "//img/$id.png")

    @Test
    fun articleListShowsTheArticlesAndATapOpensOne() {
        // There are two articles with distinct ids, and the test taps the second, so id 2 in the
        // started intent shows the tapped row's id was passed.
        server.state.infoModule.articles += item(1, "Article", "Spring looks", "Linen for warm days", "2026/03/01")
        server.state.infoModule.articles += item(2, "Article", "Care guide", "Washing wool", "2026/03/08")
        val list = AppHost.launch("torlanix://ArticleList")
        val texts = AppHost.texts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("Spring looks", "Linen for warm days", "2026/03/01", "Care guide", "Washing wool")))
        (AppHost.find(list, TextView::class.java) { it.text == "Care guide" }!!.parent.parent as View).performClick()
        // nextStartedActivity returns the intent Robolectric recorded for the click without
        // running the detail screen, so only its class and extras are checked.
        val opened = shadowOf(AppHost.app).nextStartedActivity!!
        assertEquals("com.torlanix.module.infomodule.ui.detail.InfoModuleDetailActivity", opened.component!!.className)
        // A default of 0 makes a missing extra fail rather than match by chance.
        assertEquals(2, opened.getIntExtra(InfoModuleDetailArgumentProvider.ID, 0))
        assertEquals("Article", opened.getStringExtra(InfoModuleDetailArgumentProvider.TYPE))
    }

    /** The article "Spring looks", which names the product "Linen shirt" (sale page 301) and five more, opened from its list. */
    private fun openArticleWithAProduct(): Activity {
        // Article 5 has an introduction and six items: 301 with a suggested price, then 302 to 306
        // built by the map, so the basket list holds more than one entry.
        server.state.infoModule.articles += item(5, "Article", "Spring looks", "Linen for warm days", "2026/03/01") + mapOf(
            "Introduction" to "<p>Light layers</p>",
            "ItemList" to listOf(mapOf("SalePageId" to 301, "Title" to "Linen shirt", "PicUrl" to "//img/301.png", "Price" to 990, "SuggestPrice" to 1200)) +
                (302..306).map { mapOf("SalePageId" to it, "Title" to "Shirt $it", "PicUrl" to "//img/$it.png", "Price" to 500) })
        val list = AppHost.launch("torlanix://ArticleList")
        (AppHost.find(list, TextView::class.java) { it.text == "Spring looks" }!!.parent.parent as View).performClick()
        // Unlike the first test, the detail activity is actually run here, so it loads its own
        // content from the server.
        return AppHost.followStarted()
    }

    @Test
    fun anArticleOpenedFromItsListShowsItsTextAndProducts() {
        val detail = openArticleWithAProduct()
        val texts = AppHost.texts(detail)
        assertTrue(texts.toString(), texts.containsAll(listOf("Spring looks", "Linen for warm days", "Linen shirt")))
        // The date is matched with endsWith, so any text placed before it on the same view is
        // allowed.
        assertTrue(texts.toString(), texts.any { it.endsWith("2026/03/01") })
        // Shows the detail content came from a detail call and not only from the list item's
        // fields.
        assertTrue("GetArticleDetail" in server.calls())
    }

    @Test
    fun theArticlesBasketOpensItsProductsAndFoldsAwayAndBackWhileReading() {
        val detail = openArticleWithAProduct()
        val basket = AppHost.find(detail, InfoBasketLayout::class.java)!!
        assertEquals(View.VISIBLE, basket.visibility)
        // findViewHolderForAdapterPosition returns null when that row is not laid out, and the !!
        // turns that into a failure.
        assertEquals("Linen shirt", basket.itemRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<TextView>(R.id.info_basket_list_item_text).text)
        // Each tap on switchLayout toggles the item list between VISIBLE and INVISIBLE. The
        // one-second idle lets any posted animation finish before the visibility is read.
        basket.switchLayout.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.INVISIBLE, basket.recyclerViewLayout.visibility)
        basket.switchLayout.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, basket.recyclerViewLayout.visibility)
        val list = AppHost.find(detail, RecyclerView::class.java) { it.id == R.id.infomodule_detail_list }!!
        // Scrolling the detail list down 50 px must hide the whole basket as GONE, and scrolling
        // back up must show it again. Each scroll is followed by an idle so the reaction runs.
        list.scrollBy(0, 50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, basket.visibility)
        list.scrollBy(0, -50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, basket.visibility)
        // Tapping the first basket row must start the product page, checked by class name only.
        basket.itemRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = shadowOf(AppHost.app).nextStartedActivity!!
        assertEquals(ProductPageActivity::class.java.name, page.component!!.className)
    }

    @Test
    fun anAlbumOpenedFromItsListShowsItsPicturesCount() {
        // With two gallery entries, the detail is expected to show the counter text 1/2.
        server.state.infoModule.albums += item(7, "Album", "Summer lookbook", "2 photos", "2026/05/01") + mapOf(
            "GalleryList" to listOf("https://img/7a.png", "https://img/7b.png"))
        val list = AppHost.launch("torlanix://AlbumList")
        (AppHost.find(list, TextView::class.java) { it.text == "Summer lookbook" }!!.parent.parent as View).performClick()
        val texts = AppHost.texts(AppHost.followStarted())
        assertTrue(texts.toString(), texts.containsAll(listOf("Summer lookbook", "2 photos", "1/2")))
        assertTrue("GetAlbumDetail" in server.calls())
    }

    @Test
    fun aVideoOpenedFromItsListShowsItsTextAndItsThumbnailPlaysTheClip() {
        server.state.infoModule.videos += item(6, "Video", "Studio tour", "Behind the scenes", "2026/04/01") + mapOf(
            "ClipLink" to "https://www.youtube.com/watch?v=abc123")
        val list = AppHost.launch("torlanix://VideoList")
        (AppHost.find(list, TextView::class.java) { it.text == "Studio tour" }!!.parent.parent as View).performClick()
        val detail = AppHost.followStarted()
        val texts = AppHost.texts(detail)
        assertTrue(texts.toString(), texts.containsAll(listOf("Studio tour", "Behind the scenes")))
        assertTrue("GetVideoDetail" in server.calls())
        detail.requireViewById<View>(R.id.infomodule_detail_youtube_thumbnail).performClick()
        // The started intent's data must be exactly the seeded ClipLink.
        assertEquals("https://www.youtube.com/watch?v=abc123", shadowOf(AppHost.app).nextStartedActivity!!.dataString)
    }

    @Test
    fun anItemTheShopNoLongerHoldsShowsTheEmptyView() {
        server.state.infoModule.videos += item(6, "Video", "Studio tour", "Behind the scenes", "2026/04/01")
        val list = AppHost.launch("torlanix://VideoList")
        // Cleared after the list has loaded, so the row still shows but the detail call for id 6
        // finds nothing.
        server.state.infoModule.videos.clear()
        (AppHost.find(list, TextView::class.java) { it.text == "Studio tour" }!!.parent.parent as View).performClick()
        val detail = AppHost.followStarted()
        // The empty view must show and the subtitle must not, while the detail call was still
        // made.
        assertEquals(View.VISIBLE, AppHost.find(detail, TorlanixEmptyView::class.java)!!.visibility)
        assertFalse(AppHost.texts(detail).toString(), "Behind the scenes" in AppHost.texts(detail))
        assertTrue("GetVideoDetail" in server.calls())
    }

    @Test
    fun videoAndAlbumListsShowTheirOwnItems() {
        server.state.infoModule.videos += item(3, "Video", "Studio tour", "Behind the scenes", "2026/04/01")
        server.state.infoModule.albums += item(4, "Album", "Summer lookbook", "24 photos", "2026/05/01")
        val videos = AppHost.texts(AppHost.launch("torlanix://VideoList"))
        assertTrue(videos.toString(), videos.containsAll(listOf("Studio tour", "Behind the scenes")))
        // Shows that the video list does not pick up album items.
        assertFalse(videos.toString(), "Summer lookbook" in videos)
        val albums = AppHost.texts(AppHost.launch("torlanix://AlbumList"))
        assertTrue(albums.toString(), albums.containsAll(listOf("Summer lookbook", "24 photos")))
        assertTrue(server.calls().toString(), server.calls().containsAll(listOf("GetVideoList", "GetAlbumList")))
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        (1..25).forEach { server.state.infoModule.articles += item(it, "Article", "Article $it", "", "2026/01/01") }
        val list = AppHost.launch("torlanix://ArticleList")
        val rows = AppHost.find(list, RecyclerView::class.java)!!
        // With 25 articles seeded, the first load is expected to fill 20 rows.
        assertEquals(20, rows.adapter!!.itemCount)
        // A 100000 px scroll reaches the end of the list, and AppHost.follow then lets the next
        // page load land.
        rows.scrollBy(0, 100000)
        AppHost.follow(list)
        // 20 plus 5 rows means the second page was short, so it is the last page.
        assertEquals(25, rows.adapter!!.itemCount)
        rows.scrollBy(0, 100000)
        AppHost.follow(list)
        // A second scroll past the last page must not fetch again, so the list call count stays at
        // two.
        assertEquals(2, server.calls().count { it == "GetArticleList" })
    }

    @Test
    fun aShopWithoutArticlesShowsTheEmptyView() {
        val list = AppHost.launch("torlanix://ArticleList")
        // With nothing seeded, the list call is still made and the empty view shows.
        assertEquals(View.VISIBLE, AppHost.find(list, TorlanixEmptyView::class.java)!!.visibility)
        assertTrue("GetArticleList" in server.calls())
    }
}
