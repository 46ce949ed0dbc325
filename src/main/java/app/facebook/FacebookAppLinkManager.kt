package app.facebook

import callback.OnUriResultListener
import com.facebook.applinks.AppLinkData

/** Holds the Facebook deferred app link found at first launch. */
class FacebookAppLinkManager private constructor() {
    var targetUri: android.net.Uri? = null

    companion object {
        private val instance = FacebookAppLinkManager()
        @JvmStatic fun getInstance() = instance
    }
}

/** Hands the deferred app link's target URI to [listener] and keeps it in [FacebookAppLinkManager]. */
class AppLinkCallback(private val listener: OnUriResultListener) : AppLinkData.CompletionHandler {
    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
        val uri = appLinkData?.targetUri
        FacebookAppLinkManager.getInstance().targetUri = uri
        listener.onUriResult(uri)
    }
}
