/*
 * On click, lets the basket layout handle the confirm only when clearOnConfirm is set; otherwise
 * the click does nothing.
 */
package app.promotion.basket

import android.content.DialogInterface
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout

public class BasketClearConfirmListener(val layout: PromotionBasketLayout, val clearOnConfirm: Boolean) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (this.clearOnConfirm) {
            PromotionBasketLayout.handleConfirm(this.layout)
            return
        }
    }
}
