/*
 * Writes only the year and month of a chosen date into the birthday field and ignores the day;
 * month is zero-based, so January 2001 gives 2001- followed by twoDigits(1).
 */
package app.dialog

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.torlanix.module.login.password.ResetPasswordMultiFactorAuthPopup

class YearMonthDateSetListener(private val _this: com.torlanix.module.login.password.ResetPasswordMultiFactorAuthPopup) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val _dayOfMonth = 1
        _this.binding.birthdayField.setText("${year}-${ResetPasswordMultiFactorAuthPopup.twoDigits(month + _dayOfMonth)}")
    }
}
