/*
 * Declares two destinations, the list fragment and the detail activity, both marked
 * routingExternal, and one determiner over NotifyMessage. The determiner turns a message's
 * TargetType into a page type. List types go to list(), and item types go to detail() with
 * CustomField1 parsed as the id. The companion's list and detail functions build the RouteMeta
 * bundles for the determiner and for any other caller.
 */
package com.torlanix.module.infomodule.router

import android.content.Context
import androidx.core.os.bundleOf
import app.navigation.AppPageType
import argument.InfoModuleDetailArgumentProvider
import com.torlanix.data.model.NotifyMessage
import com.torlanix.module.infomodule.ui.list.InfoModuleListFragment
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router
import determiner.RouteDeterminer
import li.DestinationType
import router.RouteConfig
import router.RouterConstants
import routing.RouteDestination
import kotlin.reflect.KClass

/**
 * Registers the info module's pages, with the determiner that sends links and notifications of the
 * info module page types to them: the lists ([AppPageType.ArticleList], [AppPageType.VideoList],
 * [AppPageType.AlbumList]) and one article, video or album whose id the link's path holds.
 */
class InfoModuleRouteConfig : RouteConfig() {
    /**
     * A getter, so each read builds a new list.
     */
    override val routeArguments: List<RouteDestination>
        get() = listOf(
            RouteDestination(LIST, DestinationType.FRAGMENT, LIST, RouterConstants.routingExternal, null, -1, -1),
            RouteDestination(DETAIL, DestinationType.ACTIVITY, DETAIL, RouterConstants.routingExternal, null, -1, -1),
        )

    override val interceptors: List<RouteDeterminer<*>>
        get() = listOf(InfoModuleNotifyDeterminer)

    /**
     * getRouteMeta relies on isTarget having accepted the message: for a type that isn't a list,
     * it forces CustomField1 with !! and toInt.
     */
    object InfoModuleNotifyDeterminer : RouteDeterminer<NotifyMessage>() {
        private val listTypes = mapOf(
            AppPageType.ArticleList to InfoModuleListFragment.TYPE_ARTICLE,
            AppPageType.VideoList to InfoModuleListFragment.TYPE_VIDEO,
            AppPageType.AlbumList to InfoModuleListFragment.TYPE_ALBUM,
        )
        private val itemTypes = setOf(AppPageType.Article, AppPageType.Video, AppPageType.Album)

        override val targetClass: KClass<NotifyMessage>
            get() = NotifyMessage::class

        override fun isTarget(target: NotifyMessage): Boolean {
            val pageType = AppPageType.from(target.TargetType)
            // && binds tighter than ||, so a list type always matches, but an item type matches
            // only when CustomField1 parses as an Int. For example, Video with "42" matches, while
            // Video with "abc" or null doesn't.
            return pageType in listTypes || pageType in itemTypes && target.CustomField1?.toIntOrNull() != null
        }

        override fun getRouteMeta(context: Context, target: NotifyMessage): RouteMeta {
            val pageType = AppPageType.from(target.TargetType)
            val listType = listTypes[pageType]
            // A notification carries no module source, so null is passed on.
            return if (listType != null) list(listType, null)
            else detail(target.CustomField1!!.toInt(), pageType.name, null)
        }
    }

    companion object {
        /**
         * The class name is the route key, the same string the LIST destination registers.
         */
        private val LIST = InfoModuleListFragment::class.java.name
        /**
         * Named by string rather than by class, so the compiler won't catch a rename of that
         * activity.
         */
        private const val DETAIL = "com.torlanix.module.infomodule.ui.detail.InfoModuleDetailActivity"

        /** The list of the items of [type] (Article, Video, Album). */
        fun list(type: String, moduleSource: String?): RouteMeta = Router.build(LIST,
            bundleOf(InfoModuleListFragment.ARG_TYPE to type, InfoModuleListFragment.ARG_MODULE_SOURCE to moduleSource))

        /** The detail page of the item [id] of [type]. */
        fun detail(id: Int, type: String?, moduleSource: String?): RouteMeta = Router.build(DETAIL, bundleOf(
            InfoModuleDetailArgumentProvider.ID to id,
            InfoModuleDetailArgumentProvider.TYPE to type,
            InfoModuleDetailArgumentProvider.MODULE_SOURCE to moduleSource,
        ))
    }
}
