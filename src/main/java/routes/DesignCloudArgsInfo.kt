package routes

import android.os.Bundle
import com.torlanix.base.router.args.QuasaTraActivityArgs
import com.torlanix.nineyirouter.routeargs.RouteArgWriter
import router.InfoBuilder

/** Writes the Design Cloud page url into the route info of the QuasaTra screen. */
class DesignCloudArgsInfo(private val args: QuasaTraActivityArgs) : Function1<InfoBuilder, Unit> {
    override fun invoke(info: InfoBuilder) {
        info.bundle = Bundle().apply { RouteArgWriter.putArg(String::class.java, this, args.url, "url") }
    }
}
