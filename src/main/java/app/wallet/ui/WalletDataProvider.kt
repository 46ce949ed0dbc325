package app.wallet.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garravio.sdk.wallet.GrantViewModel
import com.garravio.sdk.wallet.User

/** Builds the confirm-to-pay or the add-card view model for the signed-in wallet user ([token], [user]). */
internal class WalletDataProvider(
    private val context: Context,
    private val token: String?,
    private val user: User?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass == WalletViewModel::class.java) WalletViewModel(WalletRepo(), token.orEmpty(), user ?: User()) as T
        else GrantViewModel(context.applicationContext, token.orEmpty(), user) as T
}
