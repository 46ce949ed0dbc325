/*
 * Dialog button handler that dismisses the dialog and then navigates the fragment's activity to
 * the login main route. WithInfoInitializer places the target fragment in the login content frame.
 */
package login.forceresetpassword.ui

import android.content.DialogInterface
import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment
import com.torlanix.nineyirouter.Router
import router.LoginRoutes

internal class LoginRouteOnClickListener internal constructor(
    private val fragment: ForceResetPasswordFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val meta = Router.RouteFactory.create(LoginRoutes.routingLoginMainFragment)
        meta.withInfo(WithInfoInitializer)
        meta.navigate(fragment.activity, null)
    }
}
