package login.social

import android.view.View
import com.torlanix.module.login.socialsignin.SocialSignInRegisterFragment

/**
 * Kind 0 submits the phone number input of a [SocialSignInRegisterFragment];
 * any other kind invokes [target] as a callback.
 */
class ClickDispatcher(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * The kind chooses how target is cast. A mismatched target throws ClassCastException when
     * clicked.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as SocialSignInRegisterFragment
                // The view is prepared before the presenter submits, so the submit sees the
                // prepared input.
                fragment.mPhoneNumberInputMvpView.prepareSubmit()
                fragment.mPhoneNumberInputPresenter.submit()
            }
            else -> {
                val function = target as () -> Unit
                function()
            }
        }
    }
}
