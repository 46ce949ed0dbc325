/*
 * Maps a product entity to a triple of the coming-soon flag, the sold-out flag and the value of
 * the sold-out action type.
 */
package productcard

import java.util.Calendar

class TimedFlagMapper(private val viewModel: ProductCardComponentVM) : (ProductCardEntity?) -> Triple<Boolean, Boolean, String?> {
    override fun invoke(p1: ProductCardEntity?): Triple<Boolean, Boolean, String?> {
        var soon = false
        if (p1 != null && p1.isComingSoon) {
            val currentMillis = Calendar.getInstance().timeInMillis
            val startMillis = p1.sellingStartDateTime.timestamp
            // The start must be strictly later than now; a start equal to the current time counts
            // as already started.
            if (startMillis > currentMillis) soon = true
        }
        return Triple(soon, p1!!.isSoldOut, p1.soldOutActionType.value)
    }
}
