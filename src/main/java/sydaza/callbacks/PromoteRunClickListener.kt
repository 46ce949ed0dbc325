/*
 * On a dialog click, shows loading on the presenter's view and launches applySelection with the
 * stored promotion id, sale page id and index in the presenter's scope.
 */
package sydaza.callbacks

import android.content.DialogInterface

import com.torlanix.module.promotion.ui.v3.SydaZaFragment

import kotlinx.coroutines.launch

class PromoteRunClickListener(
    val fragment: SydaZaFragment,
    val promotionId: Long,
    val salePageId: Long,
    val index: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(fragment.mPresenter) {
            view.showLoading()
            scope.launch {
                applySelection(promotionId, salePageId, index)
            }
        }
    }
}
