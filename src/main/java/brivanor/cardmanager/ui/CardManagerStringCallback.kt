/*
 * Wraps the owner's optional string handler as a function, and does nothing while that handler is
 * null.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.CardManagerCallbacks
import kotlin.jvm.internal.Lambda

internal class CardManagerStringCallback(private val owner: CardManagerCallbacks) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(value: String) {
        owner.onStringSelected?.invoke(value)
    }
}
