package salepage

import android.view.View
import com.torlanix.data.model.salepage.SalePageShort

/**
 * A sale page row's click target (app.bundle.SalePageClickListener, type 1): [view] shows [mData], whose
 * click goes to [salePageClickListener]; a restricted product is first confirmed through the under-age
 * warning ([RegisterStatusCallback]).
 */
class RegisterStatusAction(val view: View, val mData: SalePageShort, val salePageClickListener: OnSalePageClickListener?) {
    fun interface OnSalePageClickListener {
        fun onSalePageClick(salePage: SalePageShort)
    }
}
