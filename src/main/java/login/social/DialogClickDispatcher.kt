/*
 * Handles a dialog button press in one of two ways picked by kind, casting the host fragment to
 * the type that way needs. Kind 0 dismisses the dialog, reads country code, country id and cell
 * phone from the fragment's phone input presenter, and for login type ordinals 0 and 3 sets the
 * register view model's loading flag and launches registerByFacebook or registerByLine in its
 * scope. Any other kind looks up the launch intent of the app configured for Google Pay and starts
 * it from the fragment when one exists.
 */
package login.social

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.torlanix.base.config.AppConfig
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import com.torlanix.module.login.socialsignin.SocialSignInRegisterFragment
import com.torlanix.module.shoppingcart.ui.payready.TaiwanPayReadyFragment
import kotlinx.coroutines.launch
import payment.PaymentType

class DialogClickDispatcher(
    private val host: RetrofitActionBarFragment,
    private val kind: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i1: Int) {
        // The casts are preconditions: kind 0 needs a SocialSignInRegisterFragment host, any other
        // kind a TaiwanPayReadyFragment, or onClick throws ClassCastException.
        when (kind) {
            0 -> {
                val fragment = host as SocialSignInRegisterFragment
                di.dismiss()
                val viewModel = fragment.registerViewModel
                val loginType = fragment.loginViewModel.repository.dataSource.getLoginType()
                val countryCode = fragment.mPhoneNumberInputPresenter.getCountryCode()
                val countryId = fragment.mPhoneNumberInputPresenter.getCountryId()
                val cellPhone = fragment.mPhoneNumberInputPresenter.getCellPhone()
                // branches follow the declaration order of the login type enum
                when (loginType.ordinal) {
                    0 -> {
                        // The loading flag is set on the calling thread before the coroutine is
                        // launched.
                        viewModel.isLoading.value = true
                        viewModel.viewModelScope.launch {
                            viewModel.registerByFacebook(countryCode, countryId, cellPhone)
                        }
                    }
                    3 -> {
                        viewModel.isLoading.value = true
                        viewModel.viewModelScope.launch {
                            viewModel.registerByLine(countryCode, countryId, cellPhone)
                        }
                    }
                    else -> {
                        // Other login types only log an error; the dialog is already dismissed by
                        // then.
                        Log.e("SocialSignIn", "Here is for social sign in only.")
                    }
                }
            }
            else -> {
                var intent: Intent? = null
                val fragment = host as TaiwanPayReadyFragment
                val paymentApp = AppConfig.getPaymentApp(PaymentType.GooglePay)
                val packageName: String? = paymentApp?.packageName
                try {
                    val context: Context? = fragment.context
                    val packageManager: PackageManager? = context?.packageManager
                    if (packageManager != null) {
                        // A null package name makes the !! throw, which the catch absorbs, and a
                        // null package manager skips the lookup; both leave intent null.
                        intent = packageManager.getLaunchIntentForPackage(packageName!!)
                    }
                } catch (e: Exception) {
                    // ignored
                }
                // With no launch intent nothing is started and no error is shown.
                if (intent != null) {
                    fragment.startActivity(intent)
                }
            }
        }
    }
}
