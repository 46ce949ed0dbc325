package com.torlanix.invitecode

import android.content.Context
import app.navigation.AppPageType
import app.router.generated.InviteCodeRoute
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router
import determiner.RouteDeterminer
import router.RouteConfig
import kotlin.reflect.KClass

/** Opens the app's own inviting-friends links (`<scheme>://MGOInvitingFriends`) on the invite code page. */
object InviteCodeNotifyDeterminer : RouteDeterminer<NotifyMessage>() {
    override val targetClass: KClass<NotifyMessage> get() = NotifyMessage::class

    override fun isTarget(target: NotifyMessage): Boolean = AppPageType.from(target.TargetType) == AppPageType.MGOInvitingFriends

    override fun getRouteMeta(context: Context, target: NotifyMessage): RouteMeta = Router.build(InviteCodeRoute.key)
}

/** Registers the determiner that sends inviting-friends links to the invite code page. */
class InviteCodeRouteConfig : RouteConfig() {
    override val interceptors: List<RouteDeterminer<*>>
        get() = listOf(InviteCodeNotifyDeterminer)
}
