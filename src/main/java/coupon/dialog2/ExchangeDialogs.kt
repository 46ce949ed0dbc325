/*
 * Factory for two coupon dialogs. createExchangeWayDialog inflates a radio layout and returns a
 * non-cancelable dialog that has not been shown; its OK button reports whether the shopping-cart
 * radio button is checked, and create is an alias for it. showOfflineCouponDialog fills a custom
 * layout with fixed and supplied texts, wires its own OK and cancel views and shows the dialog.
 */
package coupon.dialog2

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.launch.StringIds
import pa.CouponMainResIds
import pa.CouponResLayout
import r4.RegisterStatusAction

internal object ExchangeDialogs {
    interface ExchangeWayCallback {
        fun onChecked(isChecked: Boolean)
    }

    @JvmStatic
    fun createExchangeWayDialog(context: Context, onOkClickListener: ExchangeWayCallback): AlertDialog {
        // context must be an Activity; any other Context throws ClassCastException at this cast.
        val view = (context as Activity).layoutInflater.inflate(CouponResLayout.coupon_gift_exchange_way_dialog, null)
        // The !! fails immediately if the inflated layout lacks this radio button.
        val rbx = view.findViewById<RadioButton>(CouponMainResIds.radio_button_shoppingcart)!!
        return AlertDialog.Builder(context).run {
            setView(view)
            // InputClickListener kind 0 reads rbx.isChecked at click time, passes it to the
            // callback and then dismisses the dialog.
            setPositiveButton(StringIds.ok, InputClickListener(onOkClickListener, rbx, 0))
            setNegativeButton(StringIds.cancel, DialogDismissListener(0))
            setCancelable(false)
            // The dialog is only created, so the caller must call show on it.
            create()
        }
    }

    @JvmStatic
    fun create(context: Context, onOkClickListener: ExchangeWayCallback) = createExchangeWayDialog(context, onOkClickListener)

    @JvmStatic
    fun showOfflineCouponDialog(context: Context, content: String?, subTitle: String?, onOkClickListener: View.OnClickListener) {
        // The fully qualified name selects the AppCompat builder, because the imported AlertDialog
        // is the platform class used by the exchange-way dialog.
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(context)
        // The dialog is created before its view is set, so the button listeners below can hold a
        // reference to it.
        val alertDialog = dialogBuilder.create()
        val view = (context as Activity).layoutInflater.inflate(CouponResLayout.coupon_dialog, null)
        val txv_image = view.findViewById<TextView>(CouponMainResIds.txv_image)!!
        val txv_sub_title = view.findViewById<TextView>(CouponMainResIds.txv_sub_title)!!
        val txv_content = view.findViewById<TextView>(CouponMainResIds.txv_content)!!
        val btn_ok = view.findViewById<TextView>(CouponMainResIds.btn_ok)!!
        val btn_cancel = view.findViewById<TextView>(CouponMainResIds.btn_cancel)!!
        txv_image.setText(StringIds.coupon_offline_dialog_unrecover_msg)
        btn_ok.setText(StringIds.coupon_offline_dialog_ok)
        btn_cancel.setText(StringIds.coupon_offline_dialog_cancel)
        txv_content.text = content

        // A null or empty subtitle hides the view with GONE, so it takes no layout space.
        if (!subTitle.isNullOrEmpty()) {
            txv_sub_title.visibility = View.VISIBLE
            txv_sub_title.text = subTitle
        } else {
            txv_sub_title.visibility = View.GONE
        }

        // OK runs the caller's listener first and then dismisses the dialog.
        btn_ok.setOnClickListener(ConfirmClickListener(onOkClickListener, alertDialog))
        btn_cancel.setOnClickListener(RegisterStatusAction(alertDialog, 2))
        alertDialog.setView(view)
        alertDialog.show()
    }
}
