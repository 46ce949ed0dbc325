/*
 * Runs the app's start against the site state held by the server. setUp gives the site a
 * workspace, marks it available and maps the home path and a promo route to the two JSON views
 * below. UI tests launch the app and wait through ComposeNodes for an expected text before
 * clicking. Kernel tests use startedKernel() to get the QuasaTraApp and its init info, and
 * openView() to publish a view creation and watch the scaffold's state. server.calls() records the
 * site calls in order, so tests can check what was fetched.
 */
package app.designcloud

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.quasatra.ui.QuasaTraInitializer
import app.start.AppHost
import app.start.ComposeNodes
import com.quasatra.app.morpheus.DCInitInfo
import com.quasatra.app.morpheus.QuasaTraApp
import com.quasatra.app.morpheus.appScope
import com.quasatra.app.morpheus.machine.infra.scaffold.ScaffoldState
import com.quasatra.app.morpheus.machine.infra.scaffoldItem.ScaffoldItemMachine
import com.quasatra.app.morpheus.machine.infra.scaffoldItem.ScaffoldItemState
import com.quasatra.app.morpheus.model.EventPayload
import com.torlanix.MainActivity
import com.torlanix.R
import com.torlanix.base.router.args.QuasaTraActivityArgs
import com.torlanix.quasatra.QuasaTraActivity
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** The shop's Design Cloud site, whose home page the start shows, against the stand-in FTS and static hosts. */
@RunWith(RobolectricTestRunner::class)
class DesignCloudTest {
    private val server = ShopServer.start()
    /**
     * A reference into the server's live state, so setUp and the tests change the site by
     * assigning its fields.
     */
    private val site = server.state.designCloud

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        site.workspaceId = "ws-1"
        site.available = true
        site.homePagePath = "/home"
        site.routeViews["/home"] = HOME_VIEW
        site.routeViews["/promo"] = PROMO_VIEW
    }

    /** Ends the server and the kernel machines of this test's start, which would otherwise go on into the next test's. */
    @After
    fun stopServer() {
        server.close()
        appScope.coroutineContext.cancelChildren()
    }

    @Test
    fun startShowsTheHomePageOfTheShopsSite() {
        val activity = AppHost.launch()
        assertTrue(activity is MainActivity)
        val texts = textsOnceShown(activity, "Spring tea week")
        assertTrue(texts.toString(), texts.containsAll(listOf("Spring tea week", "Green tea", "Oolong", "Subscribe", "Free shipping over 30")))
        assertTrue(texts.indexOf("Spring tea week") < texts.indexOf("Green tea"))
        // init, the two .js files, list and view must all have been requested by the time the home
        // page shows.
        assertTrue(server.calls().containsAll(listOf("init", "jmespath-app.js", "route-path-app.js", "list", "view")))
    }

    @Test
    fun tappingAButtonRunsItsActionOnTheDataStore() {
        val activity = AppHost.launch()
        textsOnceShown(activity, "Subscribe")
        // Subscribe's click event names the banner processor's subscribe action, which sets the
        // data store path subscription. The status text bound to that path then changes from "Not
        // subscribed".
        click(activity, "Subscribe")
        val texts = textsOnceShown(activity, "Subscribed to Spring tea week")
        assertFalse(texts.toString(), texts.contains("Not subscribed"))
    }

    @Test
    fun linkToAnotherPageOfTheSiteOpensItAndBackReturns() {
        val activity = AppHost.launch()
        textsOnceShown(activity, "See all teas")
        click(activity, "See all teas")
        val texts = textsOnceShown(activity, "Tea of the month")
        assertFalse(texts.toString(), texts.contains("Spring tea week"))
        (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(textsOnceShown(activity, "Spring tea week").contains("Spring tea week"))
        // Two view calls in all, one for the home page and one for the promo page, so going back
        // shows the home page without fetching it again.
        assertEquals(2, server.calls().count { it == "view" })
    }

    @Test
    fun linkOutsideTheSiteOpensTheWebPageScreen() {
        val activity = AppHost.launch()
        textsOnceShown(activity, "Our shops")
        // Unlike /promo, /stores has no entry in routeViews, and this link starts QuasaTraActivity
        // with the full URL instead of showing a site page.
        click(activity, "Our shops")
        val started = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(QuasaTraActivity::class.java.name, started.component?.className)
        assertEquals("https://shop.example/stores", QuasaTraActivityArgs.fromBundle(started.extras!!).url)
        // The web page screen's bottom bar: its Home tab goes back to the home screen.
        val page = AppHost.follow(Robolectric.buildActivity(QuasaTraActivity::class.java, started).setup().get())
        AppHost.find(page, TextView::class.java) { it.text == page.getString(R.string.bottom_nav_home) }!!.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(AppHost.app).nextStartedActivity?.component?.className)
    }

    @Test
    fun pathOfNoRouteLeavesItsViewHidden() {
        // Starts the app, but this test drives the kernel itself rather than clicking on the
        // screen.
        val (app, _) = startedKernel()
        val item = openView(app, "/no-such-page")
        // The item settles with no page content, and the only view call is the one made for the
        // start's home page.
        assertNull(item.context.getPageContentRef())
        assertEquals(listOf("view"), server.calls().filter { it == "view" })
    }

    @Test
    fun shopWithoutSiteKeepsTheShopHome() {
        // With no workspace, the kernel's init listener gets null, its init state stays false and
        // no route list is fetched.
        site.workspaceId = null
        val (app, info) = startedKernel()
        assertNull(info)
        assertFalse(app.initState.value)
        assertFalse(server.calls().contains("list"))
        assertFalse(texts(AppHost.launch()).contains("Spring tea week"))
    }

    @Test
    fun tappingAComponentRunsItsActionWithItsPayloadAndTrackingData() {
        // The banner's tap sends its action payload's message to the data store path named by its tracking data's module name.
        site.routeViews["/home"] = HOME_VIEW
            .replace("\"data\": {\"box\":", "\"data\": {\"_self\": {\"elementType\": \"Component\", \"clickEvents\": [\"banner.pick\"], \"actionPayload\": {\"message\": \"Picked the spring teas\"}}, \"box\":")
            .replace("\"actions\": {", "\"actions\": {\"pick\": {\"channel\": \"dataStore\", \"event\": \"SET_DATA\", \"payloadMapping\": [\"{path: \$ap.moduleName, value: {message: \$ap.message}}\"]}, ")
            .replace("\"dataSource\": \"subscription\"", "\"dataSource\": \"banner\"")
        // The edited view makes the banner component itself clickable with an action payload. It
        // adds a pick action whose payloadMapping builds the path from $ap.moduleName and the
        // value from $ap.message. It also moves the status text's dataSource from subscription to
        // banner, so the status can change only through that pick.
        val activity = AppHost.launch()
        textsOnceShown(activity, "Spring tea week")
        val (view, title) = shown(activity, "Spring tea week")
        // The tap goes to the title's centre as raw touch events on the Compose view, so it
        // reaches whatever clickable element hit testing finds there, here the banner component.
        val at = title.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        // DOWN and UP share one timestamp and position, so the pair arrives as a tap with no
        // movement.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.x, at.y, 0))
        val texts = textsOnceShown(activity, "Picked the spring teas")
        assertTrue(texts.toString(), "Picked the spring teas" in texts && "Not subscribed" !in texts)
    }

    @Test
    fun buttonOfAutoWidthFillsTheWidth() {
        // The injected style gives the subscribe button an auto width. The edit depends on
        // HOME_VIEW containing the exact text "id": "t-banner", followed by a comma.
        site.routeViews["/home"] = HOME_VIEW.replace("\"id\": \"t-banner\",", "\"id\": \"t-banner\", \"style\": {\"subscribe\": {\"sizing\": {\"width\": \"auto\"}}},")
        val activity = AppHost.launch()
        textsOnceShown(activity, "Subscribe")
        val (view, label) = shown(activity, "Subscribe")
        // Walks up from the label's node to the first ancestor with a click action, which is the
        // button; first throws if no ancestor has one.
        val button = generateSequence(label) { it.parent }.first { SemanticsActions.OnClick in it.config }
        // The button must be wider than half the Compose view: for a 480 px view, more than 240
        // px.
        assertTrue("${button.size.width} of ${view.width}", button.size.width > view.width / 2)
    }

    /**
     * Launches the app, then waits for the kernel's init listener; check throws when the wait
     * gives up. The returned info is null for a shop without a site.
     */
    private fun startedKernel(): Pair<QuasaTraApp, DCInitInfo?> {
        AppHost.launch()
        val app = QuasaTraInitializer.quasaTraApp!!
        // The future carries the listener's value over to the test, and isDone is true even when
        // the listener completes it with null.
        val info = CompletableFuture<DCInitInfo?>()
        app.addInitListener { info.complete(it) }
        check(AppHost.waitUntil { info.isDone }) { "the Design Cloud kernel did not start" }
        return app to info.get()
    }

    /** Opens [path] as a new view of the app's scaffold, as a link inside Design Cloud does, and waits until its item settles. */
    private fun openView(app: QuasaTraApp, path: String): ScaffoldItemMachine {
        // runBlocking waits for publish to return before polling starts.
        runBlocking { app.appGlobal.eventEmitter.publish("app.scaffold", EventPayload("CREATE_VIEW", mapOf("id" to path, "path" to path))) }
        var item: ScaffoldItemMachine? = null
        val settled = AppHost.waitUntil {
            // Reads the last state the scaffold replayed. Anything other than Ready gives null
            // views, and the poll goes on.
            val views = (app.appMachine.context.scaffoldRef!!.machineState.replayCache.lastOrNull() as? ScaffoldState.Ready)?.views
            // The newest view is chosen, but only once some view has this path as its parent.
            item = views?.takeIf { all -> all.any { (it.bodyRef as ScaffoldItemMachine).context.parent == path } }?.last()?.bodyRef as ScaffoldItemMachine?
            item?.machineState?.replayCache?.any { it is ScaffoldItemState.Visible || it is ScaffoldItemState.Hidden } == true
        }
        // If no item settles, check throws with the path in its message.
        check(settled) { "the view of $path did not settle" }
        return item!!
    }

    /** The composed texts of [activity]'s screen once they include [expected]. */
    private fun textsOnceShown(activity: Activity, expected: String) = ComposeNodes.textsOnce(activity.window.decorView) { expected in it }

    private fun texts(activity: Activity) = ComposeNodes.texts(activity.window.decorView)

    private fun click(activity: Activity, text: String) = ComposeNodes.click(activity.window.decorView, text)

    /** The Compose view on [activity]'s screen that shows [text], and the (unmerged) semantics node showing it. */
    private fun shown(activity: Activity, text: String): Pair<View, SemanticsNode> {
        ComposeNodes.settle(activity.window.decorView)
        fun roots(v: View): List<ViewRootForTest> =
            listOfNotNull(v as? ViewRootForTest) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)
        // Each Compose root's unmerged tree is searched in order. A node matches when its text
        // parts, joined by a space, equal text; firstNotNullOf throws if no root has such a node.
        return roots(activity.window.decorView).firstNotNullOf { root ->
            nodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == text }?.let { root.view to it }
        }
    }

    /**
     * Two tests edit HOME_VIEW by plain string replacement. The snippets they look for must keep
     * their exact wording: the opening of the banner's data, the opening of the processor's
     * actions, the status's dataSource and the t-banner id line. A clickEvents entry such as
     * banner.subscribe pairs the processor's channelName with one of its actions.
     */
    private companion object {
        /**
         * The home page: a banner component whose template stacks a title, a row of teas and a button;
         * the button's tap publishes a data store change that the status text is bound to.
         */
        val HOME_VIEW = """
            {"page": {"id": "p-home", "areasTemplate": [["top"]], "area": {"top": {"component": ["banner"]}},
                      "component": {"banner": {"id": "c-banner"}}},
             "deps": {
               "c-banner": {"type": "component", "id": "c-banner", "name": "banner", "templateId": "t-banner", "processorIds": ["pr-banner"],
                            "data": {"box": {"elementType": "Box"},
                                     "title": {"elementType": "Text", "text": "Spring tea week"},
                                     "teas": {"elementType": "Row"},
                                     "green": {"elementType": "Text", "text": "Green tea"},
                                     "oolong": {"elementType": "Text", "text": "Oolong"},
                                     "subscribe": {"elementType": "Button", "clickEvents": ["banner.subscribe"]},
                                     "subscribeLabel": {"elementType": "Text", "text": "Subscribe"},
                                     "status": {"elementType": "Text", "text": "Not subscribed", "dataSource": "subscription", "dataMapping": "{text: message}"},
                                     "more": {"elementType": "Link", "hrefValue": "https://shop.example/promo"},
                                     "moreLabel": {"elementType": "Text", "text": "See all teas"},
                                     "stores": {"elementType": "Link", "hrefValue": "https://shop.example/stores"},
                                     "storesLabel": {"elementType": "Text", "text": "Our shops"},
                                     "footer": {"elementType": "Component"}}},
               "c-footer": {"type": "component", "id": "c-footer", "name": "footer", "templateId": "t-note",
                            "data": {"note": {"elementType": "Text", "text": "Free shipping over 30"}}},
               "t-note": {"type": "template", "id": "t-note", "areasTemplate": [["main"]], "area": {"main": {"content": "note"}}},
               "pr-banner": {"type": "processor", "id": "pr-banner", "channelName": "banner",
                             "actions": {"subscribe": {"channel": "dataStore", "event": "SET_DATA",
                                                       "payload": {"path": "subscription", "value": {"message": "Subscribed to Spring tea week"}}}}},
               "t-banner": {"type": "template", "id": "t-banner", "areasTemplate": [["main"]],
                            "area": {"main": {"content": "box"}},
                            "content": {"box": {"type": "distinct", "content": ["title", "teas", "subscribe", "status", "more", "stores", "footer"]},
                                        "more": {"type": "single", "content": "moreLabel"},
                                        "stores": {"type": "single", "content": "storesLabel"},
                                        "footer": {"type": "component", "componentId": "c-footer"},
                                        "teas": {"type": "distinct", "content": ["green", "oolong"]},
                                        "subscribe": {"type": "single", "content": "subscribeLabel"}}}}}
        """.trimIndent()

        /** The page of another route: one component with one text. */
        val PROMO_VIEW = """
            {"page": {"id": "p-promo", "areasTemplate": [["top"]], "area": {"top": {"component": ["promo"]}},
                      "component": {"promo": {"id": "c-promo"}}},
             "deps": {
               "c-promo": {"type": "component", "id": "c-promo", "name": "promo", "templateId": "t-promo",
                           "data": {"headline": {"elementType": "Text", "text": "Tea of the month"}}},
               "t-promo": {"type": "template", "id": "t-promo", "areasTemplate": [["main"]], "area": {"main": {"content": "headline"}}}}}
        """.trimIndent()
    }
}
