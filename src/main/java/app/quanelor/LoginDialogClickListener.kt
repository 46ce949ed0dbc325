/*
 * Dispatches a dialog click by action code, casting target to the type each branch expects. Action
 * 0 navigates back from the forget member card screen, 1 routes to the login main fragment, 2
 * reloads the promote cart presenter, and any other code confirms through the settings presenter,
 * which must be non-null.
 */
package app.quanelor

import android.content.DialogInterface
import app.shoppingcart.checkout.PromoteCartPresenter
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.module.login.fragments.LoginRegisterFragment
import com.torlanix.nineyirouter.Router
import com.torlanix.settings.SettingsFragment
import router.LoginRoutes

class LoginDialogClickListener(private val target: Any, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        val t = target
        when (action) {
            0 -> { val ff = t as ForgetMemberCardFragment; ff.viewModel.navigateBack() }
            1 -> {
                val lf = t as LoginRegisterFragment
                // The dialog closes before routing; di must be non-null, and prepareRoute must run
                // on the route before navigate.
                di!!.dismiss()
                val meta = Router.RouteFactory.forRoute(LoginRoutes.routingLoginMainFragment)
                AbstractLoginFragment.prepareRoute(meta)
                meta.navigate(lf.requireActivity(), null)
            }
            2 -> { val p = t as PromoteCartPresenter; p.reload(false) }
            else -> { val sf = t as SettingsFragment; sf.presenter!!.onDialogConfirmed() }
        }
    }
}
