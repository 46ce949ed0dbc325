/*
 * Forwards a click to one of two fragment actions: type 0 runs the popup's primary action if it is
 * set, and any other type dismisses the filter sheet.
 */
package app.bundle

import android.view.View
import androidx.fragment.app.Fragment
import com.torlanix.brivanor.v3.dialog.BindForgottenMemberCardSuccessPopup
import com.torlanix.productbrand.category.ProductBrandFilterBottomSheetDialogFragment

// type selects which click action runs for fragment
class DialogClickListener(val fragment: Fragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // A fragment of any other class makes this cast throw ClassCastException.
                with(fragment as BindForgottenMemberCardSuccessPopup) {
                    this.primaryClickAction?.invoke()
                }
            }
            else -> {
                with(fragment as ProductBrandFilterBottomSheetDialogFragment) {
                    dismiss()
                }
            }
        }
    }

}
