/*
 * Dialog click listener that reloads the fragment's current url in its web view. Nothing happens
 * when the url or the web view is null.
 */
package app.coupon.callbacks

import android.content.DialogInterface
import com.torlanix.module.coupon.web.CouponSelectStoreWebViewFragment

class ReloadUrlClickListener(
    val fragment: CouponSelectStoreWebViewFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val url = fragment.url
        if (url != null) {
            fragment.getWebView()?.loadUrl(url)
        }
    }
}
