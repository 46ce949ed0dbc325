package preference

import android.content.Context

/** The last payment's result and order id, kept in shared preferences between checkout pages. */
class PaymentStorage(context: Context) {
    private val prefs = context.getSharedPreferences("com.torlanix.payment", Context.MODE_PRIVATE)

    var paymentResult: String
        get() = prefs.getString("paymentResult", "").orEmpty()
        set(value) = prefs.edit().putString("paymentResult", value).apply()

    var currentOrderId: String
        get() = prefs.getString("currentOrderId", "").orEmpty()
        set(value) = prefs.edit().putString("currentOrderId", value).apply()
}
