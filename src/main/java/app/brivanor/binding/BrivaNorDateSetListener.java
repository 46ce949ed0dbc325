/*
 * Writes the date picked in a date dialog into the setting picker's edit text, as year and month
 * only.
 */
package app.brivanor.binding;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.torlanix.event.BrivaNorSettingDatePicker;

public final class BrivaNorDateSetListener implements DatePickerDialog.OnDateSetListener {

	public final BrivaNorSettingDatePicker datePicker;

	public BrivaNorDateSetListener(BrivaNorSettingDatePicker brivaNorSettingDatePicker) {
		this.datePicker = brivaNorSettingDatePicker;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

		// DatePicker months are zero-based, so 1 is added, and month index 2 gives a month part of
		// 3. The day is dropped and no zero padding is applied.
		String dateString = year + "-" + (month + 1);
		datePicker.getEditText().setText(dateString);
	}
}
