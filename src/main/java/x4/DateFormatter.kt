package x4

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats an epoch-millisecond time as a date; the flags pick the year, month and time parts shown. */
class DateFormatter(private val time: Long) {
    var isShowFullYear = true
    var isShowMonth = true
    var isShowFullTime = false

    override fun toString(): String {
        val pattern = buildString {
            if (isShowFullYear) append("yyyy/")
            if (isShowMonth) append("MM/")
            append("dd")
            if (isShowFullTime) append(" HH:mm")
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }
}
