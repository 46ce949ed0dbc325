package shoppingcart.designatepromotion

import android.view.View
import com.torlanix.postnotification.PostNotificationDialog

// Mode 0 runs the given callback; any other mode handles a PostNotificationDialog button click.
internal class ClickAction(
    private val target: Any,
    private val mode: Int
) : View.OnClickListener {

    /**
     * The casts fail at runtime if target does not match the mode.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                (target as () -> Unit)()
            }

            else -> {
                (target as PostNotificationDialog).apply {
                    // The dialog is dismissed even when it has no button callback.
                    onButtonClick?.invoke()
                }.dismiss()
            }
        }
    }
}
