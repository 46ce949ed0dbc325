package coupon.dialog2

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.launch.StringIds
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Tells the member the result of taking a coupon: the listener's message (for a gift coupon,
 * [isGift], followed by the day from [startTime] on which it can be used) and an OK button that
 * confirms; backing out of it dismisses.
 */
class CouponGiftDialog(private val context: Context, private val startTime: Long, private val isGift: Boolean, private val listener: Listener) {
    interface Listener {
        val message: String?
        fun onConfirm()
        fun dismiss()
    }

    fun show() {
        val day = if (isGift && startTime > 0) "\n" + SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(startTime)) else ""
        AlertDialog.Builder(context)
            .setMessage(listener.message.orEmpty() + day)
            .setPositiveButton(StringIds.ok) { _, _ -> listener.onConfirm() }
            .setOnCancelListener { listener.dismiss() }
            .show()
    }
}
