/*
 * Opens a routed web fragment for a URL: writes the URL into a Bundle under "extraUrl", navigates
 * from the popup's context, then dismisses the popup.
 */
package melnolor.popup

import android.os.Bundle
import com.torlanix.base.router.args.MelnoLorWebFragmentArgs
import com.torlanix.module.shoppingcart.ui.melnolor.MelnoLorOrderInfoPopup
import com.torlanix.nineyirouter.routeargs.RouteArgWriter
import routing.RouteBuilder

internal class WebFragmentOpener(
    private val popup: MelnoLorOrderInfoPopup
) : (String) -> Unit {

    override fun invoke(url: String) {
        MelnoLorWebFragmentArgs(url)
        val bundle = Bundle()
        RouteArgWriter.writeArg(String::class.java, bundle, url, "extraUrl")
        RouteBuilder.create(bundle, "com.torlanix.base.router.args.MelnoLorWebFragment")
            .navigate(popup.requireContext(), null)
        // Dismissing only after navigate means requireContext was called while the popup was still
        // attached.
        popup.dismiss()
    }
}
