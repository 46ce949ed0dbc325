package app.start

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.torlanix.R
import com.torlanix.base.config.AppConfig2
import com.torlanix.nineyirouter.NyRouterCore
import shopserver.ShopServer

/** The taps from the program's start that lead to screens several jobs' tests begin on. */
object FromStart {
    /** Taps the shown text [text] on [activity] (or the nearest view around it that takes taps). */
    fun tap(activity: Activity, text: String) {
        var view: View = AppHost.find(activity, TextView::class.java) { it.text == text && it.isShown }
            ?: throw AssertionError("no \"$text\" in ${AppHost.texts(activity)}")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /** Points the app at [server] with Lin Mei (member 501, [details] besides) signed in on both sides. */
    fun signedInMember(server: ShopServer, vararg details: Pair<String, String>) {
        AppHost.pointAt(server)
        NyRouterCore.context = AppHost.app
        AppConfig2.setMemberId("501")
        server.state.members["0912345678"] = mapOf("Password" to "secret12", "MemberId" to "501", "FullName" to "Lin Mei", *details)
        server.state.signedInMemberId = "501"
    }

    /** The bottom navigation's member tab: the member zone, or for a visitor the login screen; followed [until] it holds. */
    fun memberTab(until: ((Activity) -> Boolean)? = null): Activity {
        val main = AppHost.launch()
        val label = main.getString(R.string.bottom_nav_member)
        AppHost.find(main, TextView::class.java) { it.text == label }!!.performClick()
        return AppHost.follow(main, until = until)
    }

    /** Logs the stand-in server's member (0912345678) in with [password] on the login screen the member tab shows a visitor. */
    fun memberTabLogIn(password: String = "secret12") = AppHost.logIn(memberTab(), password)

    /** The bottom navigation's Menu tab: the side menu. */
    fun sideMenu(): Activity {
        val main = AppHost.launch()
        tap(main, "Menu")
        return AppHost.followStarted()
    }

    /** The member zone of a logged-in member, followed until its tile [tile] shows. */
    private fun zoneShowing(tile: String): Activity =
        memberTab { AppHost.find(it, TextView::class.java) { v -> v.text == tile && v.isShown } != null }

    /** The category tab, [category] on it, then [product]'s card: the product page. */
    fun productPage(category: String, product: String): Activity {
        val main = AppHost.launch()
        tap(main, main.getString(R.string.bottom_nav_category))
        val top = AppHost.followStarted()
        tap(top, category)
        val list = AppHost.followStarted { AppHost.find(it, TextView::class.java) { v -> v.text == product && v.isShown } != null }
        tap(list, product)
        return AppHost.followStarted()
    }

    /**
     * The member tab of a logged-in member, then its favourites tile: the trace lists (favourites, back in stock);
     * [beforeTile] runs just before the tile is tapped.
     */
    fun traceLists(beforeTile: () -> Unit = {}): Activity {
        val tile = AppHost.app.getString(R.string.sidebar_trace_salepage)
        val zone = zoneShowing(tile)
        beforeTile()
        tap(zone, tile)
        return AppHost.followStarted()
    }

    /** The member tab of a logged-in member of a shop with member cards, then its member card tile: the card manager. */
    fun memberCardManager(server: ShopServer, until: ((Activity) -> Boolean)? = null): Activity {
        server.state.vipSettings["IsEnableMembershipCard"] = true
        val tile = AppHost.app.getString(R.string.member_card_manager_title)
        val zone = zoneShowing(tile)
        tap(zone, tile)
        return AppHost.follow(zone, until = until)
    }
}
