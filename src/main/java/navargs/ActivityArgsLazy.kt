package navargs

import android.os.Bundle
import kotlin.reflect.KClass

/**
 * Lazily builds route arguments of [argsClass] from the bundle that [bundleProvider] gives, through
 * the class's static `fromBundle(Bundle)`.
 */
class ActivityArgsLazy<Args : Any>(
    private val argsClass: KClass<Args>,
    private val bundleProvider: () -> Bundle,
) : Lazy<Args> {
    private var cached: Args? = null

    override val value: Args
        get() = cached ?: argsClass.java.getMethod("fromBundle", Bundle::class.java)
            .invoke(null, bundleProvider())
            .let { argsClass.java.cast(it) }
            .also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
