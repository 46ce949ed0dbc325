/*
 * Turns SalePageBundleWebArgs into route info. Invoking it with an InfoBuilder writes three String
 * entries, salePageId, from and url, into a new Bundle assigned to info.bundle.
 */
package app.router.generated

import android.os.Bundle
import com.torlanix.base.router.args.SalePageBundleWebArgs
import com.torlanix.nineyirouter.routeargs.RouteArgWriter
import router.InfoBuilder

/** Writes route info for [SalePageBundleWebArgs]. */
class SalePageBundleWebInfoWriter(private val args: SalePageBundleWebArgs) : Function1<InfoBuilder, Unit> {
    override fun invoke(info: InfoBuilder) {
        info.bundle = Bundle().apply {
            // Each key repeats its property name; a reader using a different spelling would find
            // nothing under that key.
            RouteArgWriter.putArg(String::class.java, this, args.salePageId, "salePageId")
            RouteArgWriter.putArg(String::class.java, this, args.from, "from")
            RouteArgWriter.putArg(String::class.java, this, args.url, "url")
        }
    }
}
