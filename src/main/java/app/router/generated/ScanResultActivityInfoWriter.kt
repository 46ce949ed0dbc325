/*
 * Turns ScanResultActivityArgs into route info: when invoked, it stores the barcode as a String
 * under the key barcode in a new Bundle.
 */
package app.router.generated

import android.os.Bundle
import com.torlanix.base.router.args.ScanResultActivityArgs
import com.torlanix.nineyirouter.routeargs.RouteArgWriter
import router.InfoBuilder

/** Writes route info for [ScanResultActivityArgs]. */
class ScanResultActivityInfoWriter(private val args: ScanResultActivityArgs) : Function1<InfoBuilder, Unit> {
    override fun invoke(info: InfoBuilder) {
        // The Bundle is filled inside apply and then assigned, replacing whatever info.bundle held
        // before.
        info.bundle = Bundle().apply {
            RouteArgWriter.putArg(String::class.java, this, args.barcode, "barcode")
        }
    }
}
