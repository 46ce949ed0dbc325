/*
 * On a dialog click, shows the presenter view's loading state and launches applyItem in the
 * presenter's coroutine scope with the stored item and index.
 */
package sydaza.callbacks

import android.content.DialogInterface

import com.torlanix.module.promotion.ui.v3.SydaZaFragment

import checkout.model.SalePageItem

import kotlinx.coroutines.launch

class PresenterLaunchClickListener(
    val fragment: SydaZaFragment,
    val item: SalePageItem?,
    val index: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(fragment.mPresenter) {
            view.showLoading()
            // With a null item, loading is still shown but nothing is launched.
            item?.let {
                scope.launch {
                    applyItem(true, it, index, item)
                }
            }
        }
    }
}
