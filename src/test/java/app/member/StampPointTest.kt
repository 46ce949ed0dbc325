/*
 * Robolectric tests that launch the app with the stamp deep link and check where each kind of user
 * lands. With stored member id 501, the link must open a host activity whose only fragment is the
 * stamp point web page, with the stamp relay URL loaded. With an empty id, the link must reach the
 * login screen instead, with the phone field shown and no WebView.
 */
package app.member

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.start.AppHost
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.nineyirouter.NyRouterCore
import com.torlanix.web.StampPointPageWebFragment
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** The member's stamp point web page, opened by the app's stamp link through DeepLinkActivity from the program's start. */
@RunWith(RobolectricTestRunner::class)
class StampPointTest {
    private val server = ShopServer.start()

    @Before
    fun setUp() {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun stampLinkShowsTheMembersStampPointPage() {
        AppConfig2.setMemberId("501")
        val screen = AppHost.launch("torlanix://Stamp")
        // The page check is on the host's only fragment; single() fails the test if there are none
        // or several.
        val page = (screen as FragmentActivity).supportFragmentManager.fragments.single()
        assertTrue(page.javaClass.name, page is StampPointPageWebFragment)
        val url = shadowOf(AppHost.find(screen, WebView::class.java)!!).lastLoadedUrl
        assertTrue(url, "/V2/VipMember/StampPointRelay?shopId=0" in url)
    }

    @Test
    fun visitorIsSentToLoginInsteadOfTheStampPage() {
        AppConfig2.setMemberId("")
        val screen = AppHost.launch("torlanix://Stamp")
        // The shown phone field marks the login screen.
        assertTrue(screen.javaClass.name, screen.findViewById<View>(R.id.id_et_phone)?.isShown == true)
        assertNull(AppHost.find(screen, WebView::class.java))
    }
}
