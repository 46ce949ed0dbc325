package virtualproduct

import android.content.Context

/** The tag a virtual product shows for how it is handed over. */
object VirtualProductLabelProvider {
    @JvmStatic
    fun getLabel(type: VirtualProductDisplayType, context: Context): String? = context.getString(
        when (type) {
            VirtualProductDisplayType.ECoupon -> com.torlanix.R.string.virtual_product_ecoupon
            VirtualProductDisplayType.Ticket -> com.torlanix.R.string.virtual_product_ticket
            VirtualProductDisplayType.Voucher -> com.torlanix.R.string.virtual_product_voucher
        }
    )
}
