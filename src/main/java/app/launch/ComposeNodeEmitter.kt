package app.launch

import android.app.Activity
import com.torlanix.data.model.NotifyMessage
import resolver.DeepLinkResolver
import java.lang.ref.WeakReference

/** Holds, without keeping it alive, the screen that incoming links and push messages are opened from. */
class ComposeNodeEmitter(activity: Activity?) {
    private val ref = WeakReference(activity)
    val activity: Activity? get() = ref.get()

    companion object {
        /** Opens the screen [message] points at from [activity]; nothing when no route takes it. */
        @JvmStatic
        fun handleNotify(resolver: DeepLinkResolver?, message: NotifyMessage?, activity: Activity) {
            if (message == null) return
            (resolver ?: DeepLinkResolver()).resolve(message)?.accept(activity)
        }
    }
}
