/*
 * Builds the member settings form in code around a BrivaNorSettingBinder and drives it from
 * BrivaNorSettingViewModel. The view model's member fills the binder, its loading flag shows the
 * progress bar and locks saving, and its UI events show a toast, close the activity or show the
 * present dialog. Saving hands the binder's posted data and check result to the view model. The
 * binder calls back into showDatePicker for date fields, and the picker's OK passes the picked
 * date to DatePickerPositiveListener built with this fragment.
 */
package com.torlanix.brivanor.membersetting

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.launch.ActionDialogClickHandler
import brivanor.listeners.BrivaNorSettingBinder
import brivanor.setting.BrivaNorSettingViewModel
import brivanor.setting.BrivaNorSettingViewModelFactory
import brivanor.setting.DatePickerPositiveListener
import com.torlanix.R
import com.torlanix.base.router.args.BrivaNorSettingActivityArgs
import com.torlanix.event.BrivaNorSettingDatePicker
import java.util.Calendar
import java.util.Locale
import o4.MemberDataSource
import w9.BrivaNorSettingEvent
import w9.MemberSettingType

/** The member settings form hosted by [BrivaNorSettingActivity]: shows the member's data and saves what the member changes. */
class BrivaNorSettingFragment : Fragment(), BrivaNorSettingBinder.Listener {
    var infoDialog: DialogFragment? = null
    /**
     * The last birthday written by setDateText, as yyyy-MM-dd; null until one is picked.
     */
    var birthday: String? = null
    /**
     * Scoped to this fragment, so the loaded member and loading state survive configuration
     * changes; the factory and its MemberDataSource are used only when the view model is first
     * created.
     */
    val viewModel: BrivaNorSettingViewModel by viewModels { BrivaNorSettingViewModelFactory(MemberDataSource()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        val binder = BrivaNorSettingBinder(ctx, this)
        val progress = ProgressBar(ctx)
        val save = Button(ctx).apply { setText(R.string.member_setting_save) }
        // The form is read at tap time, so what is on screen then is sent.
        save.setOnClickListener { viewModel.saveMemberData(binder.postData(), binder.checks.checkResult(), false) }
        // Without arguments an empty Bundle is parsed, so the flag takes whatever default
        // BrivaNorSettingActivityArgs gives it.
        val fromMemberZone = BrivaNorSettingActivityArgs.fromBundle(arguments ?: Bundle()).fromMemberZone
        // Set on the repository before loadMember runs below, so loading and saving know whether
        // the screen came from the member zone or from registration.
        viewModel.repository.openedFrom = if (fromMemberZone) MemberSettingType.MemberZone else MemberSettingType.Register
        viewModel.member.observe(viewLifecycleOwner) { binder.bind(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            progress.visibility = if (it) View.VISIBLE else View.GONE
            // While loading, saving is disabled, so a second save can't start before the first
            // ends.
            save.isEnabled = !it
        }
        viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is BrivaNorSettingEvent.ShowMessage -> Toast.makeText(ctx, event.message, Toast.LENGTH_LONG).show()
                BrivaNorSettingEvent.Finish -> activity?.finish()
                BrivaNorSettingEvent.ShowPresentDialog -> AlertDialog.Builder(ctx)
                    .setMessage(R.string.brivanor_filled_success_and_get_opencard)
                    .setPositiveButton(R.string.ok, ActionDialogClickHandler(this, 1))
                    .show()
            }
        }
        // Loads only on a fresh start; after recreation the view model still holds the member, and
        // LiveData replays it to the observer above.
        if (savedInstanceState == null) viewModel.loadMember()
        // Progress bar and save button go at the end of the binder's form, below its fields.
        binder.form.addView(progress)
        binder.form.addView(save)
        return ScrollView(ctx).apply { addView(binder.form, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
    }

    /** Opens a date picker on the field's date (today when it has none); its OK writes the picked date into the field. */
    override fun showDatePicker(datePicker: BrivaNorSettingDatePicker) {
        val today = Calendar.getInstance()
        // A field part of zero or less counts as missing and falls back to today's, each part on
        // its own. The field's month counts from 1 and the dialog's from 0: field month 3 opens at
        // 2. No date-set listener is given because the OK button is replaced below.
        val dialog = DatePickerDialog(requireContext(), null,
            if (datePicker.year > 0) datePicker.year else today[Calendar.YEAR],
            if (datePicker.month > 0) datePicker.month - 1 else today[Calendar.MONTH],
            if (datePicker.day > 0) datePicker.day else today[Calendar.DAY_OF_MONTH])
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok)) { d, which ->
            val picked = dialog.datePicker
            // The picked month stays 0-based as DatePicker gives it; the field and birthday flag
            // come from the request.
            DatePickerPositiveListener(this, BrivaNorSettingDatePicker(datePicker.editText, picked.year, picked.month, picked.dayOfMonth, datePicker.isBirthday))
                .onClick(d, which)
        }
        dialog.show()
    }

    /** Writes a picked date (month counted from 0) into [editText] as yyyy-MM-dd, the form the date fields are read in; a birthday is also kept. */
    fun setDateText(editText: EditText, year: Int, month: Int, day: Int, isBirthday: Boolean) {
        // Locale.US keeps ASCII digits whatever the device language: year 2024, month 0, day 5
        // gives 2024-01-05.
        val text = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
        editText.setText(text)
        if (isBirthday) birthday = text
    }
}
