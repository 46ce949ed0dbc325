/*
 * Dialog click listener whose target type depends on mode. Mode 0 expects the login-register
 * fragment: it dismisses the dialog and navigates to the main login route after
 * AbstractLoginFragment prepares that route. Mode 1 forwards the click to the promote-cart
 * presenter's view. Any other mode starts a download controller from the settings fragment's
 * activity.
 */
package app.login.callbacks

import android.content.DialogInterface
import app.shoppingcart.checkout.PromoteCartPresenter
import app.util.DownloadController
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.module.login.fragments.LoginRegisterFragment
import com.torlanix.nineyirouter.Router
import com.torlanix.settings.SettingsFragment
import router.LoginRoutes

class LoginDialogClickListener(val target: Any, val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(mode) {
            0 -> {
                val fragment = target as LoginRegisterFragment
                dialog!!.dismiss()
                val meta = Router.build(LoginRoutes.routingLoginMainFragment)
                AbstractLoginFragment.prepareRoute(meta)
                meta.navigate(fragment.requireActivity(), null)
            }
            1 -> (target as PromoteCartPresenter).view.onConfirmClicked()
            else -> {
                val fragment = target as SettingsFragment
                DownloadController(fragment.requireActivity()).start()
            }
        }
    }
}
