/*
 * Builds SocialSignInRegisterViewModel instances for ViewModelProvider, passing the same
 * repository to each and rejecting any other requested class.
 */
package login.social

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torlanix.module.login.socialsignin.SocialSignInRegisterViewModel

class SocialSignInRegisterViewModelFactory(
    private val repo: SocialSignInRegisterRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true when a supertype is requested, so asking for ViewModel
        // itself gets this view model.
        if (modelClass.isAssignableFrom(SocialSignInRegisterViewModel::class.java)) {
            return SocialSignInRegisterViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
