/*
 * Turns ShoppingCartActivityArgs into route info: invoking it with an InfoBuilder writes
 * previewType as a String into a fresh Bundle set on info.bundle.
 */
package app.router.generated

import android.os.Bundle
import com.torlanix.base.router.args.ShoppingCartActivityArgs
import com.torlanix.nineyirouter.routeargs.RouteArgWriter
import router.InfoBuilder

/** Writes route info for [ShoppingCartActivityArgs]. */
class ShoppingCartActivityInfoWriter(private val args: ShoppingCartActivityArgs) : Function1<InfoBuilder, Unit> {
    override fun invoke(info: InfoBuilder) {
        info.bundle = Bundle().apply {
            // previewType is passed with a String type token, so it is written as a String under
            // the previewType key.
            RouteArgWriter.putArg(String::class.java, this, args.previewType, "previewType")
        }
    }
}
