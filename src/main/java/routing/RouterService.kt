package routing

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.router.InterceptorChain
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.interceptor.GlobalInterceptor
import li.DestinationType
import navigation.FragmentArgsBuilder
import navigation.NavigationRegistry
import resolver.RouteResolver
import router.RouteListener
import router.RouteNavigator

/**
 * Runs a route through its interceptors (global ones, those its destination names, those the
 * caller added) and then starts it: an activity directly, a fragment inside the content holder.
 */
internal class RouterService(val resolver: RouteResolver, val interceptorChain: InterceptorChain) {

    /** [show], when given, shows the route instead of starting its screen (e.g. a fragment in the current screen). */
    fun navigate(meta: RouteMeta, context: Context, listener: RouteListener?, show: ((RouteMeta) -> Unit)? = null) {
        val routeListener = listener ?: NavigationRegistry.listener
        if (meta.isInvalid) {
            routeListener?.onRouteError(meta)
            return
        }
        routeListener?.onRouteStart(meta)
        val named = meta.destination.interceptors.map { name ->
            interceptorChain.interceptors.firstOrNull { it.javaClass.name == name } ?: InterceptorChain.loadInterceptor(name)
        }
        val steps = (NavigationRegistry.globalInterceptors + interceptorChain.interceptors.filter { it is GlobalInterceptor } +
            named + meta.info.interceptors).distinct()
        interceptorChain.runFrom(0, meta, steps, object : RouteNavigator {
            override fun navigate(route: RouteMeta) {
                try {
                    if (show != null) show(route) else start(route, context)
                    routeListener?.onArrival(route)
                    routeListener?.onRouteFinish(route)
                } catch (e: ActivityNotFoundException) {
                    routeListener?.onRouteError(route)
                }
            }
        })
    }

    /** Opens a deep link: the link passes the String interceptors, then its route is navigated. */
    fun open(link: String, context: Context, listener: RouteListener?) {
        val target = interceptorChain.stringInterceptors.fold(link) { acc, interceptor -> interceptor.intercept(acc) as String }
        val destination = resolver.resolve(target) ?: throw IllegalArgumentException("No route for $target")
        navigate(RouteMeta(destination), context, listener)
    }

    /** The intent that starts [meta]'s screen: the activity itself, or the content holder for a fragment. */
    fun intent(meta: RouteMeta, context: Context): Intent = when (meta.destination.type) {
        DestinationType.ACTIVITY -> Intent().setClassName(context, meta.componentClz).putExtras(meta.extras)
        DestinationType.FRAGMENT -> Intent(ACTION_CONTENT_REDIRECT).setClassName(context, CONTENT_HOLDER)
            .putExtra("targetName", meta.className).putExtra("targetArguments", meta.extras)
    }.addFlags(meta.info.activityScope.flags)

    /** Shows a fragment destination in the container its info names, when the current screen has it. */
    private fun showInContainer(meta: RouteMeta, context: Context): Boolean {
        val args = meta.info.fragmentArgs
        val activity = context as? FragmentActivity ?: return false
        if (meta.destination.type != DestinationType.FRAGMENT || args.containerId == 0 || activity.findViewById<View>(args.containerId) == null) return false
        val manager = activity.supportFragmentManager
        val fragment = manager.fragmentFactory.instantiate(activity.classLoader, meta.className).apply { arguments = meta.extras }
        manager.beginTransaction().replace(args.containerId, fragment, args.tag ?: args.name).apply {
            if (args.transactionType == FragmentArgsBuilder.TransactionType.AddStack) addToBackStack(args.tag ?: meta.className)
        }.commitAllowingStateLoss()
        return true
    }

    private fun start(meta: RouteMeta, context: Context) {
        if (showInContainer(meta, context)) return
        val scope = meta.info.activityScope
        val intent = intent(meta, context)
        val requestCode = if (scope.requestCode >= 0) scope.requestCode else meta.destination.requestCode
        if (context is Activity) {
            if (requestCode >= 0) context.startActivityForResult(intent, requestCode) else context.startActivity(intent)
            if (scope.enterAnimRes != 0 || scope.exitAnimRes != 0) context.overridePendingTransition(scope.enterAnimRes, scope.exitAnimRes)
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        const val ACTION_CONTENT_REDIRECT = "com.torlanix.CONTENT_REDIRECT"
        const val CONTENT_HOLDER = "com.torlanix.ContentFragmentHolderActivity"
    }
}
