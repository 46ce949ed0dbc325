/*
 * Turns AddOnsExtraPurchaseListWebArgs into route info: invoking it with an InfoBuilder stores
 * salePageId and url as Strings in a new Bundle assigned to info.bundle.
 */
package app.router.generated

import android.os.Bundle
import com.torlanix.base.router.args.AddOnsExtraPurchaseListWebArgs
import com.torlanix.nineyirouter.routeargs.RouteArgWriter
import router.InfoBuilder

/** Writes route info for [AddOnsExtraPurchaseListWebArgs]. */
class AddOnsExtraPurchaseListInfoWriter(private val args: AddOnsExtraPurchaseListWebArgs) : Function1<InfoBuilder, Unit> {
    override fun invoke(info: InfoBuilder) {
        info.bundle = Bundle().apply {
            RouteArgWriter.putArg(String::class.java, this, args.salePageId, "salePageId")
            // Each Bundle key matches the args property it comes from, so a reader must use these
            // exact names.
            RouteArgWriter.putArg(String::class.java, this, args.url, "url")
        }
    }
}
