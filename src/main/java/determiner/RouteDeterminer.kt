package determiner

import android.content.Context
import com.torlanix.nineyirouter.RouteMeta
import interceptor.TypedInterceptor
import kotlin.reflect.KClass

/**
 * Decides, for an input of [targetClass] (a link, a push message, a layout entry), which route opens
 * it. Registered with the router as an interceptor of that input type; the router asks it through
 * [determine] when a link has no registered route of its own.
 */
abstract class RouteDeterminer<T : Any> : TypedInterceptor() {
    abstract val targetClass: KClass<T>

    abstract fun isTarget(target: T): Boolean

    abstract fun getRouteMeta(context: Context, target: T): RouteMeta

    override fun getInputType(): KClass<*> = targetClass

    override fun intercept(input: Any): Any = input

    /** The route for [input] when it is of [targetClass] and this determiner takes it, else null. */
    fun determine(context: Context, input: Any): RouteMeta? =
        if (targetClass.isInstance(input)) {
            @Suppress("UNCHECKED_CAST")
            val target = input as T
            if (isTarget(target)) getRouteMeta(context, target) else null
        } else null
}
