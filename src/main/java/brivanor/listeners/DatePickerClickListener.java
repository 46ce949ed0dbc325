/*
 * Click handler for a MaskEditText date field. It splits the field's current text on dashes into
 * year, month and day, then asks the binder's listener to show a date picker seeded with those
 * values. The flag given at construction is passed through to the picker unchanged.
 */
package brivanor.listeners;

import android.view.View;

import com.torlanix.event.BrivaNorSettingDatePicker;
import com.torlanix.brivanor.ui.MaskEditText;

public final class DatePickerClickListener implements View.OnClickListener {

    public final BrivaNorSettingBinder binder;
    public final boolean pickerFlag;

    public DatePickerClickListener(BrivaNorSettingBinder binder, boolean pickerFlag) {
        this.binder = binder;
        this.pickerFlag = pickerFlag;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BrivaNorSettingBinder binder = this.binder;
        boolean pickerFlag = this.pickerFlag;
        // The cast requires this listener to be attached only to a MaskEditText; any other view
        // throws ClassCastException.
        MaskEditText maskEditText = (MaskEditText) view;
        if (maskEditText.getText() != null && !maskEditText.getText().toString().isEmpty()) {
            // Text is "year-month-day" or "year-month"; missing parts become 0
            String[] split = maskEditText.getText().toString().split("-");
            // With three parts they map in order to year, month and day. A part that is not a
            // number makes Integer.valueOf throw NumberFormatException, and no picker opens.
            if (split.length == 3) {
                binder.listener.showDatePicker(new BrivaNorSettingDatePicker(maskEditText, Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2]), pickerFlag));
                return;
            } else if (split.length == 2) {
                binder.listener.showDatePicker(new BrivaNorSettingDatePicker(maskEditText, Integer.valueOf(split[0]), Integer.valueOf(split[1]), 0, pickerFlag));
                return;
            } else {
                // One part, or four or more, falls here, so the picker opens with 0, 0, 0 just as
                // it does for empty text.
                binder.listener.showDatePicker(new BrivaNorSettingDatePicker(maskEditText, 0, 0, 0, pickerFlag));
                return;
            }
        }
        // Null or empty text reaches this line and seeds the picker with all zeros.
        binder.listener.showDatePicker(new BrivaNorSettingDatePicker(maskEditText, 0, 0, 0, pickerFlag));
    }
}
