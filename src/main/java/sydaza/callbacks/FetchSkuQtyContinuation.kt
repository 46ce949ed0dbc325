@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sydaza.callbacks

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Hand-built continuation for SydaZaPresenter.fetchSKUQty: it holds the state machine
 * label, the last result and the values kept across suspension.
 */
class FetchSkuQtyContinuation(
    val presenter: SydaZaPresenter,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var label: Int = 0
    var result: Any? = null
    var skuList: ArrayList<*>? = null
    var lastPresenter: SydaZaPresenter? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit on label to mark that this continuation is resuming, and fetchSKUQty
        // is called again with it.
        this.label = label or Int.MIN_VALUE
        return SydaZaPresenter.fetchSKUQty(presenter, null, null, this)
    }
}
