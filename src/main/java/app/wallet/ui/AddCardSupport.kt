package app.wallet.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.garravio.sdk.wallet.AddCreditCardBottomSheetFragment
import com.garravio.sdk.wallet.CardEntryCoroutine
import com.garravio.sdk.wallet.NavigationAction2
import kotlinx.coroutines.launch

typealias LoadStateViewModel = WalletViewModel

/** The add-card sheet's entries: a tapped entry asks the server for its card page. */
internal class AddCardAction(private val viewModel: WalletViewModel) : (AddCardEntry) -> Unit {
    override fun invoke(entry: AddCardEntry) {
        viewModel.isLoading.value = true
        viewModel.viewModelScope.launch { CardEntryCoroutine(viewModel, entry).getCardEntry() }
    }
}

/** The add-card sheet's cancel row: closes the sheet. */
internal class CardDisplayConfig(private val sheet: AddCreditCardBottomSheetFragment) : () -> Unit {
    override fun invoke() = sheet.dismiss()
}

/** After the sheet's "not supported" dialog: the sheet closes. */
internal class GalleryBinding(private val sheet: AddCreditCardBottomSheetFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) = sheet.dismiss()
}

/** After the sheet's fatal error dialog: the wallet closes. */
@Suppress("UNUSED_PARAMETER")
internal class CmsRecommendProductLoadingViewHolder(sheet: AddCreditCardBottomSheetFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) = NavigationHelper.closeWallet(activity, NavigationAction2.SystemError)
}
