package jsbridge

/** What the pay web page calls on the app through its JavaScript interface. */
interface PayJsBridge {
    fun onClickPaymentButton(payProcessDataStr: String, paymentType: String)
    fun sendPurchaseEvent(transactionId: String)
}
