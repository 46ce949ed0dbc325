package checkoutlist

import app.payment.pxpay.PayTypeWrapper

/** What the member does in checkout's pay type list. */
interface OnCheckoutViewItemClickListener {
    /** The offline payment's declaration is to be read. */
    fun onOfflinePaymentClick()

    fun onChannelSelected(channel: String)

    /** The pay type at [index] was chosen, with its channel's [id] (0 for none). */
    fun onPayTypeChanged(index: Int, id: Long)

    /** The banks a pay type pays in instalments through are to be shown. */
    fun onBankListClick(wrapper: PayTypeWrapper)

    /** A pay-later declaration ([declaration]) is to be read. */
    fun onDeclarationClick(declaration: String)
}
