/*
 * Writes a date chosen in the spinner picker into the birthday field as year-month-day, adding one
 * to month, so picker month 4 is written as twoDigits(5).
 */
package app.dialog

import com.torlanix.module.login.password.ResetPasswordMultiFactorAuthPopup

class SpinnerBirthdayDateListener(private val _this: com.torlanix.module.login.password.ResetPasswordMultiFactorAuthPopup) : com.tsongkha.spinnerdatepicker.b_2.a_2 {
    override fun L1(view: com.tsongkha.spinnerdatepicker.DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        _this.binding.birthdayField.setText("${year}-${ResetPasswordMultiFactorAuthPopup.twoDigits(month + 1)}-${ResetPasswordMultiFactorAuthPopup.twoDigits(dayOfMonth)}")
    }
}
