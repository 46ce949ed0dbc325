package webnavigation

import android.app.Activity
import android.content.Intent
import com.torlanix.web.WebViewContentActivity

/** Opens a web link in the app's own web page. */
object UrlNavigator {
    @JvmStatic
    fun open(activity: Activity?, url: String) {
        activity ?: return
        activity.startActivity(Intent(activity, WebViewContentActivity::class.java).putExtra("url", url))
    }

    @JvmStatic
    fun navigate(activity: Activity?, url: String) = open(activity, url)
}
