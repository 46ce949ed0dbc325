package walletui

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.wallet.ui.NavigationHelper
import app.wallet.ui.WalletRepo
import com.garravio.sdk.wallet.InstalmentViewModel
import com.garravio.sdk.wallet.User
import com.garravio.sdk.wallet.WalletErrorCode

/** What happened to a card on the card list: it was removed, or made the default. */
enum class CardAction { Delete, SetDefault }

/** Builds the card list's view model for the signed-in wallet user ([token], [user]). */
class CardListLoadFactory(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val token: String?,
    private val user: User?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = InstalmentViewModel(WalletRepo(), token.orEmpty(), user) as T
}

/** The message with the server's error code appended, when there is one. */
fun String.withErrorCode(code: WalletErrorCode?): String = NavigationHelper.formatErrorMessage(this, code)

/** An error dialog with [message]; its button runs [action]. */
fun FragmentActivity.popError(message: String, action: (FragmentActivity) -> Unit) =
    NavigationHelper.showDialog(this, message = message, confirm = action)
