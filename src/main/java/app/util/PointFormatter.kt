package app.util

import java.math.BigDecimal
import java.text.DecimalFormat

/** Formats loyalty points with thousands separators, e.g. 12345.5 as "12,345.5". */
object PointFormatter {
    @JvmStatic
    fun format(points: Number?): String =
        DecimalFormat("#,##0.##").format(points?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO)
}
