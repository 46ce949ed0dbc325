/*
 * Loads the LINE binding's privacy policy for an app id through a LineBindingPrivacyViewModel and
 * checks its loading and dismiss state. load runs PrivacyPolicyHtmlLoader's loadPrivacyPolicyHtml
 * synchronously with runBlocking, then idles the main looper so that updates posted to it land
 * before the state is read. setUp seeds a policy for app 7 only.
 */
package app.member

import android.os.Looper
import app.start.AppHost
import brivanor.linebind.LineBindingPrivacyRepo
import brivanor.linebind.LineBindingPrivacyViewModel
import brivanor.linebind.PrivacyPolicyHtmlLoader
import com.torlanix.nineyirouter.NyRouterCore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/**
 * The LINE binding's privacy policy, loaded from the server through the binding's view model the way LineBindingPrivacyDialog
 * loads it: the policy's HTML arrives and the loading flag is lowered again.
 */
@RunWith(RobolectricTestRunner::class)
class LineBindingPrivacyTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        // Only app 7 has a policy; app 8 is used for the refused case.
        server.state.lineBinding.privacyPolicies[7] = "<p>LINE binding terms</p>"
    }

    @After
    fun stopServer() = server.close()

    private fun load(appId: Int): LineBindingPrivacyViewModel {
        val viewModel = LineBindingPrivacyViewModel(LineBindingPrivacyRepo(appId))
        // runBlocking keeps the test thread waiting until the load returns; `with` supplies the
        // loader as the receiver for loadPrivacyPolicyHtml.
        runBlocking { with(PrivacyPolicyHtmlLoader(false, viewModel)) { loadPrivacyPolicyHtml() } }
        // Without this, state posted to the main thread would not be there yet when it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun thePolicyOfTheAppArrives() {
        val viewModel = load(7)
        assertEquals("<p>LINE binding terms</p>", viewModel.loadingState.value.value)
        assertEquals(false, viewModel.dismissState.value)
    }

    @Test
    fun aPolicyTheServerRefusesArrivesEmpty() {
        // The server has no policy for app 8; the loading value ends as an empty string, and the
        // dialog is not dismissed.
        val viewModel = load(8)
        assertEquals("", viewModel.loadingState.value.value)
        assertEquals(false, viewModel.dismissState.value)
    }
}
