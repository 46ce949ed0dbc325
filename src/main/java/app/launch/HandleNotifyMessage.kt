/*
 * Reads a NotifyMessage parcelable stored under the notify-message key. If the owner still has an
 * activity, it passes the message to ComposeNodeEmitter.handleNotify along with the registry's
 * resolver. It returns true whether or not the key was present.
 */
package app.launch

import android.os.Bundle
import com.torlanix.data.model.NotifyMessage
import registry.DeepLinkRegistry

class HandleNotifyMessage(
    val bundle: Bundle,
    val owner: ComposeNodeEmitter
) : () -> Boolean {
    override fun invoke(): Boolean {
        val bundle = this.bundle
        if (bundle.containsKey("com.torlanix.gcm.notify.message")) {
            val notifyMsg =
                bundle.getParcelable<NotifyMessage>("com.torlanix.gcm.notify.message")
            val resolver = DeepLinkRegistry.resolverHolder
            owner.activity?.apply {
                ComposeNodeEmitter.handleNotify(resolver, notifyMsg, this)
            }
        }
        return true
    }
}
