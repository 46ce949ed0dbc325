package sydaza.callbacks

import android.content.DialogInterface
import checkout.model.SalePageItem
import com.torlanix.module.promotion.ui.v3.SydaZaFragment
import kotlinx.coroutines.launch

/** The member confirmed a restricted sale page's dialog: the pick of [salePageItem] (row [position]) runs again. */
class RestrictionConfirmedCallback(
    val fragment: SydaZaFragment,
    val salePageItem: SalePageItem,
    val position: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val presenter = fragment.mPresenter
        fragment.showLoading()
        presenter.scope.launch { AddProductSuspendLambda(true, presenter, salePageItem, salePageItem, position).invoke(this) }
    }
}
