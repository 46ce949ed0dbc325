/*
 * Declares what a collect screen drives: shared event and init states, plus calls to submit a
 * code, handle an event and reset.
 */
package coupon.collect

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

interface CollectActions {
    val visibleState: MutableState<CollectEvent>
    val initState: MutableState<Boolean>
    fun submitCode(code: String)
    fun onEvent(event: CollectEvent)
    fun reset()

    companion object {
        // Inert implementation whose states start at Idle and false and whose calls do nothing.
        val NoOp = object : CollectActions {
            override val visibleState = mutableStateOf<CollectEvent>(CollectEvent.Idle)
            override val initState = mutableStateOf(false)
            override fun submitCode(code: String) {}
            override fun onEvent(event: CollectEvent) {}
            override fun reset() {}
        }
    }
}
