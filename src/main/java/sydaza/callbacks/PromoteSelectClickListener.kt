/*
 * On a dialog click, selects the stored sale page in the basket view, then asks the fragment to
 * update that same promotion id.
 */
package sydaza.callbacks

import android.content.DialogInterface

import com.torlanix.module.promotion.ui.v3.SydaZaFragment

class PromoteSelectClickListener(
    val fragment: SydaZaFragment,
    val promotionId: Long,
    val salePageId: Long,
    val index: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.basketView().selectSalePage(promotionId, salePageId, index)
        fragment.updatePromotion(promotionId)
    }
}
