/*
 * One object plays two roles on a single stored fragment. As the phone submit listener it expects
 * a LoginThirdPartyPhoneVerifyFragment, and as the fragment result listener it expects a
 * WalletFragment. A blank phone number shows a format-error alert. Otherwise it shows progress and
 * launches the verification block in the fragment's UI scope.
 */
package app.login.callbacks

import alerts.AlertHelper
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.torlanix.data.model.login.CountryProfile
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.module.login.fragments.LoginThirdPartyPhoneVerifyFragment
import com.garravio.sdk.wallet.WalletFragment
import kotlinx.coroutines.launch
import loginres.LoginStringIds2
import phoneinput.PhoneNumberInputPresenter

class ThirdPartyPhoneListener(val fragment: Fragment) : PhoneNumberInputPresenter.SubmitListener, FragmentResultListener {
    override fun onPhoneNumberSubmitted(country: CountryProfile, phoneNumber: String) {
        val f = fragment as LoginThirdPartyPhoneVerifyFragment
        if (phoneNumber.isBlank()) {
            AlertHelper.showAlert(f.activity, f.getString(LoginStringIds2.login_main_cellphone_format_error_tip), LinePayFailureTarget())
        } else {
            AbstractLoginFragment.getProgressHelper().show()
            f.uiScope.launch(block = PhoneVerifyBlock(true, null, country, phoneNumber, f))
        }
    }

    override fun onFragmentResult(key: String, result: Bundle) {
        val f = fragment as WalletFragment
        // A result without this key is ignored; otherwise the grant is updated before the view
        // model refreshes.
        result.getString("get.grant.result")?.let {
            f.viewModel.updateGrant(it)
            f.viewModel.refresh()
        }
    }
}
