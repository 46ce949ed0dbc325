/*
 * A click listener that, depending on its type code, either reports the gallery as the chosen
 * media source or shows a loyalty-point prompt.
 */
package app.brivanor.viewholder

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.loyalty.dialog.SimpleLoyaltyPointHolder
import app.loyalty.dialog.LoyaltyPointFooterData
import brivanor.MediaSource

// type selects which click action runs and how source and payload are read
class GalleryOptionClickListener(
    private val type: Int,
    private val source: Any,
    private val payload: Any
    ) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Type 0 closes the chooser dialog first, then calls the owner's optional callback
            // with Gallery.
            0 -> {
                val dialog = source as AlertDialog
                val owner = payload as ComposeNodeEmitter
                dialog.dismiss()
                owner.onSourceSelected?.invoke(MediaSource.Gallery)
            }
            else -> {
                // Any other type shows only the prompt description, while the checkbox variant can
                // put a custom description in front of it.
                val holder = source as SimpleLoyaltyPointHolder
                val footerData = payload as LoyaltyPointFooterData
                holder.listener.showDescription(footerData.promptDescription)
            }
        }
    }
}
