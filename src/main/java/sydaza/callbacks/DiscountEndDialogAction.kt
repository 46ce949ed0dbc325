/*
 * Stops the fragment's timer and shows an alert saying the discount has ended, whose OK button is
 * handled by a DialogClickListener built with the fragment and 1.
 */
package sydaza.callbacks

import androidx.appcompat.app.AlertDialog

import com.torlanix.module.promotion.ui.v3.SydaZaFragment

import app.launch.StringIds
import app.promotion.resources.StringResources

import coupon.dialog2.DialogClickListener

/**
 * Action for [SydaZaFragment].
 */
class DiscountEndDialogAction(val fragment: SydaZaFragment) : Function0<Unit> {
    override fun invoke() {
        // The ?. call skips the cancel when mTimer is null.
        fragment.mTimer?.cancel()

        // Because setCancelable is false, back presses and outside taps don't dismiss the dialog;
        // only the positive button does.
        AlertDialog.Builder(
            fragment.requireActivity()
        )
            .setTitle(fragment.getString(StringResources.strings_promotion_discount_is_end))
            .setCancelable(false)
            .setMessage(fragment.getString(StringResources.strings_promotion_discount_click_back_to_previous_page))
            .setPositiveButton(
                fragment.getString(StringIds.ok),
                DialogClickListener(fragment, 1)
            )
            .show()
    }
}
