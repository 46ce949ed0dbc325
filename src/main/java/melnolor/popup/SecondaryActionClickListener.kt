package melnolor.popup

import android.content.DialogInterface
import com.torlanix.module.shoppingcart.ui.melnolor.MelnoLorOrderInfoPopup
import orderinfo.PromotionDetail

/** Second button of a popup message: runs the button's action on the popup. */
internal class SecondaryActionClickListener(
    private val popup: MelnoLorOrderInfoPopup,
    private val button: PromotionDetail.PromotionButton,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        popup.handleButtonClick(button.action, button.actionValue)
    }
}
