/*
 * Turns BrandSalePageArg into route info. brandName is always written, while sortMode and
 * categoryId are written only when present, so the Bundle may hold one, two or three entries.
 */
package app.router.generated

import android.os.Bundle
import com.torlanix.base.router.args.brands.BrandSalePageArg
import com.torlanix.nineyirouter.routeargs.RouteArgWriter
import router.InfoBuilder

/** Writes route info for [BrandSalePageArg]. */
class BrandSalePageInfoWriter(private val arg: BrandSalePageArg) : Function1<InfoBuilder, Unit> {
    override fun invoke(info: InfoBuilder) {
        info.bundle = Bundle().apply {
            RouteArgWriter.putArg(String::class.java, this, arg.brandName, "brandName")
            // A null sortMode leaves the sortMode key absent rather than storing null.
            arg.sortMode?.let { RouteArgWriter.putArg(String::class.java, this, it, "sortMode") }
            // categoryId is converted with toInt and stored as an Int, so the reader must fetch it
            // as an Int; null writes nothing.
            arg.categoryId?.toInt()?.let { RouteArgWriter.putArg(Int::class.java, this, it, "categoryId") }
        }
    }
}
