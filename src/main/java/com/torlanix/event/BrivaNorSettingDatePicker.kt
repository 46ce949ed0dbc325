package com.torlanix.event

import android.widget.EditText

/** Request to show the member-setting date picker for [editText], seeded with the given date. */
class BrivaNorSettingDatePicker(
    val editText: EditText,
    val year: Int,
    val month: Int,
    val day: Int,
    val isBirthday: Boolean,
)
