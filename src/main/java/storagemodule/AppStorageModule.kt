package storagemodule

import android.app.Application
import android.webkit.CookieManager

/** Storage set-up: the cookie store accepts the cookies the web pages and token injection write. */
class AppStorageModule : StorageModule {
    override fun init(application: Application) {
        CookieManager.getInstance().setAcceptCookie(true)
    }
}
