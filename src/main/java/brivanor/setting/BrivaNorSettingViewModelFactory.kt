/*
 * Lets a ViewModelProvider build BrivaNorSettingViewModel by creating an EasyWalletPayRequest from
 * the provider's app context and the given data source and passing it to the view model.
 */
package brivanor.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import provider.ProviderHolder as AppProvider
import o4.MemberDataSource

class BrivaNorSettingViewModelFactory(private val dataSource: MemberDataSource) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also matches when a supertype of BrivaNorSettingViewModel is requested.
        if (modelClass.isAssignableFrom(BrivaNorSettingViewModel::class.java)) {
            // Each matching create call builds a fresh repository, so no two view models share
            // one.
            val repo = EasyWalletPayRequest(
                AppProvider.getInstance().provider.getProviderAppContext(),
                dataSource
            )
            return BrivaNorSettingViewModel(repo) as T
        }
        // Unrelated classes fail here instead of getting a wrong instance.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
