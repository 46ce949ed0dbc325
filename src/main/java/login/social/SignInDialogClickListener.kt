/*
 * On any button press, reports a cancel to the login listener that AbstractLoginFragment hands
 * out, then dismisses the dialog.
 */
package login.social

import android.content.DialogInterface
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.module.login.socialsignin.SocialSignInRegisterFragment

class SignInDialogClickListener(
    private val fragment: SocialSignInRegisterFragment,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        AbstractLoginFragment.getLoginListener().onCancel()
        di.dismiss()
    }
}
