package app.designcloud

import app.quasatra.ui.QuasaTraInitializer
import app.start.AppHost
import com.quasatra.app.morpheus.DCInitInfo
import com.quasatra.app.morpheus.QuasaTraApp
import com.quasatra.app.morpheus.machine.infra.component.ComponentMachineState
import com.quasatra.app.morpheus.machine.infra.page.PageState
import com.quasatra.app.morpheus.machine.infra.scaffold.ScaffoldState
import com.quasatra.app.morpheus.machine.infra.scaffoldItem.ScaffoldItemMachine
import com.quasatra.app.morpheus.machine.infra.scaffoldItem.ScaffoldItemState
import com.quasatra.app.morpheus.model.EventPayload
import com.quasatra.app.morpheus.model.valueobject.TextElementModel
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer

/** The Design Cloud kernel that the start sets up for the shop's domain, against the stand-in FTS and static hosts. */
@RunWith(RobolectricTestRunner::class)
class DesignCloudTest {
    private val server = ShopServer.start()
    private val site = server.state.designCloud

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        site.workspaceId = "ws-1"
        site.available = true
        site.homePagePath = "/home"
        site.routeViews["/home"] = HOME_VIEW
    }

    @After
    fun stopServer() = server.close()

    private fun startedKernel(): Pair<QuasaTraApp, DCInitInfo?> {
        AppHost.launch()
        val app = QuasaTraInitializer.quasaTraApp!!
        val info = CompletableFuture<DCInitInfo?>()
        app.addInitListener { info.complete(it) }
        return app to info.get(20, TimeUnit.SECONDS)
    }

    /** Opens [path] as a new view of the app's scaffold, as a link inside Design Cloud does, and waits until its item settles. */
    private fun openView(app: QuasaTraApp, path: String): ScaffoldItemMachine = runBlocking {
        withTimeout(20000) {
            app.appGlobal.eventEmitter.publish("app.scaffold", EventPayload("CREATE_VIEW", mapOf("id" to path, "path" to path)))
            val views = (app.appMachine.context.scaffoldRef!!.machineState.first { it is ScaffoldState.Ready && it.views.isNotEmpty() } as ScaffoldState.Ready).views
            (views.last().bodyRef as ScaffoldItemMachine).also { item ->
                item.machineState.first { it is ScaffoldItemState.Visible || it is ScaffoldItemState.Hidden }
            }
        }
    }

    @Test
    fun startLoadsTheHomePageOfTheShopsSite() {
        val (app, info) = startedKernel()
        assertEquals("/home", info?.homePageMeta?.homePagePath)
        assertTrue(app.initState.value)
        val page = openView(app, "/home").context.getPageContentRef()!!
        val component = runBlocking {
            withTimeout(20000) {
                page.machineState.first { it == PageState.Ready }
                page.context.componentRefs.getValue("banner").also { it.machineState.first { state -> state == ComponentMachineState.Ready } }
            }
        }
        val title = component.context.config?.component?.data?.get("title") as TextElementModel
        assertEquals("Spring tea week", title.text)
        assertTrue(server.calls().containsAll(listOf("init", "jmespath-app.js", "route-path-app.js", "list", "view")))
    }

    @Test
    fun pathOfNoRouteLeavesItsViewHidden() {
        val (app, _) = startedKernel()
        val item = openView(app, "/no-such-page")
        assertNull(item.context.getPageContentRef())
        assertFalse(server.calls().contains("view"))
    }

    @Test
    fun shopWithoutSiteGetsNoKernel() {
        site.workspaceId = null
        val (app, info) = startedKernel()
        assertNull(info)
        assertFalse(app.initState.value)
        assertFalse(server.calls().contains("list"))
    }

    private companion object {
        val HOME_VIEW = """
            {"page": {"id": "p-home", "areasTemplate": [["top"]], "area": {"top": {"component": ["banner"]}},
                      "component": {"banner": {"id": "c-banner"}}},
             "deps": {
               "c-banner": {"type": "component", "id": "c-banner", "name": "banner", "templateId": "t-banner",
                            "data": {"title": {"elementType": "Text", "text": "Spring tea week"}}},
               "t-banner": {"type": "template", "id": "t-banner", "areasTemplate": [["main"]],
                            "area": {"main": {"content": "title"}}, "content": {}}}}
        """.trimIndent()
    }
}
