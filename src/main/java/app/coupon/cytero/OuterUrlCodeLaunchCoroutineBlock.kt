package app.coupon.cytero

import io.reactivex.SingleEmitter
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine block that looks up coupon [couponId] for an outer link's code
 * ([outerUrlCodeLaunchCoroutine]): the answer goes to [successEmitter], a failure to [errorEmitter]
 * (logged unless [softError]).
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun <T> OuterUrlCodeLaunchCoroutine(
    softError: Boolean,
    couponId: Long,
    successEmitter: SingleEmitter<T>,
    errorEmitter: SingleEmitter<*>,
): suspend CoroutineScope.() -> Unit = {
    outerUrlCodeLaunchCoroutine(!softError, couponId, successEmitter as SingleEmitter<Pair<String?, String?>>, errorEmitter)
}
