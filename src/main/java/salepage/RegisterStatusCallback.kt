package salepage

import android.content.DialogInterface

/** The under-age warning's confirm: the row's click goes on to its sale page listener. */
class RegisterStatusCallback(private val action: RegisterStatusAction) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        action.salePageClickListener?.onSalePageClick(action.mData)
    }
}
