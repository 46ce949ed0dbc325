package app.launch

import android.content.Context
import androidx.core.os.bundleOf
import app.router.generated.MelnoLorWebRoute
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router
import determiner.RouteDeterminer
import router.RouteConfig
import kotlin.reflect.KClass

/**
 * Opens a payment app's return link (`<scheme>://LinePayConfirm?url=…` and the other pay return
 * hosts that DeepLinkActivity marks) on the checkout web page at the url it carries, whose page
 * client handles the payment's result.
 */
object PayReturnNotifyDeterminer : RouteDeterminer<NotifyMessage>() {
    override val targetClass: KClass<NotifyMessage> get() = NotifyMessage::class

    private val checkers = listOf(
        LinePayChecker.instance, JKOPayChecker.instance, PayChannelReturnChecker.instance,
        ICashPayChecker.instance, ThirdPartyPayFilter, BoCPayChecker.instance,
    )

    override fun isTarget(target: NotifyMessage): Boolean {
        val type = target.TargetType ?: return false
        return target.CustomField1?.contains("://") == true && checkers.any { it(type) }
    }

    override fun getRouteMeta(context: Context, target: NotifyMessage): RouteMeta =
        Router.build(MelnoLorWebRoute.key, bundleOf("extraUrl" to target.CustomField1))
}

/** Registers the determiner that sends payment return links to the checkout web page. */
class PayReturnRouteConfig : RouteConfig() {
    override val interceptors: List<RouteDeterminer<*>>
        get() = listOf(PayReturnNotifyDeterminer)
}
