/*
 * Hides the offline-use activity's loading indicator and maps the error's reason to a dialog. Most
 * reasons show a message dialog through CouponOfflineUseActivity.showMessageDialog. A data-fetch
 * error instead offers two choices: cancel finishes the activity and retry refreshes the view
 * model. A null error does nothing, and any unlisted reason falls into the empty branch, which
 * leaves only the loading indicator hidden.
 */
package app.coupon.offline

import android.app.AlertDialog
import couponres.CouponResString
import app.launch.StringIds
import com.torlanix.module.coupon.service.CouponVerifyException
import com.torlanix.module.coupon.service.CouponVerifyException.Reason
import com.torlanix.module.coupon.ui.use.offline.CouponOfflineUseActivity

class CouponVerifyErrorHandler(private val activity: CouponOfflineUseActivity) : (CouponVerifyException?) -> Unit {
    override fun invoke(error: CouponVerifyException?) {
        error?.let {
            activity.apply {
                hideLoading()
                when (error.reason) {
                    Reason.SYSTEM_ERROR -> {
                        baseContext.getString(CouponResString.coupon_offline_error_system_error_msg)
                                .let { it2 -> CouponOfflineUseActivity.showMessageDialog(activity, it2) }
                    }
                    Reason.OVER_USE_DATE -> {
                        baseContext.getString(CouponResString.coupon_offline_error_over_use_date_msg)
                                .let { it2 -> CouponOfflineUseActivity.showMessageDialog(activity, it2) }
                    }
                    Reason.GET_DATA_ERROR -> {
                        hideLoading()

                        // The dialog is built here directly so that it can carry two buttons. Its
                        // negative listener uses type 0, which casts this activity and finishes
                        // it.
                        AlertDialog.Builder(activity)
                                .setMessage(CouponResString.coupon_offline_error_data_error_msg)
                                .setNegativeButton(StringIds.cancel, ActivityDialogClickListener(this, 0))
                                .setPositiveButton(CouponResString.coupon_common_error_retry) { _, _ ->
                                    activity.viewModel.refresh()
                                }
                                .show()
                    }
                    // Appends the error's display code in parentheses to the generic system-error
                    // text, so a display code of A12 gives the message followed by "(A12)".
                    Reason.UNKNOWN_WITH_DISPLAY_CODE -> {
                        (baseContext.getString(CouponResString.coupon_offline_error_system_error_msg) + "(${error.displayCode})")
                                .let { it2 -> CouponOfflineUseActivity.showMessageDialog(activity, it2) }
                    }
                    // Unlike the other branches, this text comes from StringIds instead of
                    // CouponResString.
                    Reason.COUPON_TYPE_UNKNOWN -> {
                        baseContext.getString(StringIds.coupon_unknown_type_dialog_msg)
                                .let { it -> CouponOfflineUseActivity.showMessageDialog(activity, it) }
                    }
                    Reason.UNKNOWN -> {
                        baseContext.getString(CouponResString.coupon_offline_error_system_error_msg)
                                .let { it2 -> CouponOfflineUseActivity.showMessageDialog(activity, it2) }
                    }
                    else -> {

                    }
                }
            }
        }
    }
}
