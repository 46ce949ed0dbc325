package com.torlanix.brivanor.membersetting

import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import java.util.Locale

/** The member settings form hosted by [BrivaNorSettingActivity]; dates are picked into its fields. */
class BrivaNorSettingFragment : Fragment() {
    var infoDialog: DialogFragment? = null
    var birthday: String? = null

    /** Writes a picked date (month counted from 0) into [editText] as yyyy/MM/dd; a birthday is also kept. */
    fun setDateText(editText: EditText, year: Int, month: Int, day: Int, isBirthday: Boolean) {
        val text = String.format(Locale.US, "%04d/%02d/%02d", year, month + 1, day)
        editText.setText(text)
        if (isBirthday) birthday = text
    }
}
