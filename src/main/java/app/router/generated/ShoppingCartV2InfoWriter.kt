/*
 * Turns ShoppingCartV2Arg into route info: when invoked, it stores targetUrl as a String under the
 * key targetUrl in a new Bundle.
 */
package app.router.generated

import android.os.Bundle
import com.torlanix.base.router.args.ShoppingCartV2Arg
import com.torlanix.nineyirouter.routeargs.RouteArgWriter
import router.InfoBuilder

/** Writes route info for [ShoppingCartV2Arg]. */
class ShoppingCartV2InfoWriter(private val arg: ShoppingCartV2Arg) : Function1<InfoBuilder, Unit> {
    override fun invoke(info: InfoBuilder) {
        // A new Bundle is built on every call, so earlier writes are not carried over.
        info.bundle = Bundle().apply {
            RouteArgWriter.putArg(String::class.java, this, arg.targetUrl, "targetUrl")
        }
    }
}
