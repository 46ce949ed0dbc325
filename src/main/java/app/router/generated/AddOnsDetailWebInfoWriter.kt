/*
 * Turns AddOnsDetailWebArgs into route info: when invoked with an InfoBuilder, it stores the sale
 * page id in a new Bundle under the key salePageId.
 */
package app.router.generated

import android.os.Bundle
import com.torlanix.base.router.args.AddOnsDetailWebArgs
import com.torlanix.nineyirouter.routeargs.RouteArgWriter
import router.InfoBuilder

/** Writes route info for [AddOnsDetailWebArgs]. */
class AddOnsDetailWebInfoWriter(private val args: AddOnsDetailWebArgs) : Function1<InfoBuilder, Unit> {
    override fun invoke(info: InfoBuilder) {
        // Each call assigns a fresh Bundle, filled inside apply before the assignment.
        info.bundle = Bundle().apply {
            RouteArgWriter.putArg(String::class.java, this, args.salePageId, "salePageId")
        }
    }
}
