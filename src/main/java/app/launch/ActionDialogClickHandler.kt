/*
 * Turns a dialog button press into one of three screen actions: finishing MainActivity, showing
 * the login-success toast and finishing a settings fragment's activity, or asking a point list's
 * presenter to reload points. The target is cast only on click, so a target of the wrong type for
 * its mode throws ClassCastException at that moment.
 */
package app.launch

import android.content.DialogInterface
import android.widget.Toast
import com.torlanix.MainActivity
import com.torlanix.brivanor.membersetting.BrivaNorSettingFragment
import com.torlanix.module.coupon.ui.point.IxvoZoListActivity

/**
 * The mode picks the cast of the target: 0 means MainActivity, 1 BrivaNorSettingFragment, and
 * anything else IxvoZoListActivity.
 */
class ActionDialogClickHandler : DialogInterface.OnClickListener {
    private val mode: Int
    private val target: Any

    constructor(target: Any, mode: Int) : super() {
        this.mode = mode
        this.target = target
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The dialog and the button index are ignored; mode alone decides the action.
        when (mode) {
            0 -> {
                (this.target as MainActivity).finish()
            }

            1 -> {
                val fragment = this.target as BrivaNorSettingFragment
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(Strings.registration_flow_login_success),
                    Toast.LENGTH_LONG
                ).show()
                fragment.activity?.finish()
            }

            else -> {
                (this.target as IxvoZoListActivity).presenter.loadPoints()
            }
        }
    }
}
