/*
 * Keeps a fragment and a picker so that a dialog click hands the picker's fields to setDateText.
 */
package brivanor.setting

import android.content.DialogInterface

import com.torlanix.event.BrivaNorSettingDatePicker
import com.torlanix.brivanor.membersetting.BrivaNorSettingFragment

// Writes the picked date into the picker's EditText
class DatePickerPositiveListener(
    private val fragment: BrivaNorSettingFragment,
    private val datePicker: BrivaNorSettingDatePicker
) : DialogInterface.OnClickListener {
    /**
     * The fields are read at click time, so the values the picker holds at that moment are used.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.setDateText(
            datePicker.editText,
            datePicker.year,
            datePicker.month,
            datePicker.day,
            datePicker.isBirthday
        )
    }
}
