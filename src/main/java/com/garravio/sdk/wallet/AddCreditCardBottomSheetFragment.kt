/*
 * Shows a bottom sheet for choosing how to add a card, drawing a Compose screen inside an inflated
 * layout that also holds a progress bar. The activity-scoped view model supplies the token, user,
 * instalment status, wallet state and status bar theme. The fragment's own view model is built
 * from that token and user, and holds colors, card entries, loading, error and result data.
 * Observers set up in onViewCreated copy activity state into it, and both the screen and the
 * progress bar follow it.
 */
package com.garravio.sdk.wallet

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.wallet.ui.AddCardEntry
import app.wallet.ui.CmsRecommendProductLoadingViewHolder
import app.wallet.ui.GalleryBinding
import app.wallet.ui.CardDisplayConfig
import app.wallet.ui.AddCardAction
import app.wallet.ui.AddCreditCardBottomSheetScreen
import res.ColorRes
import app.resources.IdRes2
import app.wallet.ui.LayoutRes
import app.wallet.ui.NavigationHelper
import app.wallet.ui.NavigationMode
import app.wallet.ui.StateUtils
import app.wallet.ui.StringRes2
import app.wallet.ui.WalletDataProvider
import app.wallet.ui.WalletThemeColor
import app.wallet.ui.WalletViewModel

/** Bottom sheet for adding a credit card. */
internal class AddCreditCardBottomSheetFragment : BottomSheetDialogFragment() {

    private val creditCardViewModel: WalletActivityViewModel by activityViewModels()

    /**
     * The factory lambda runs only on first access, which happens in onViewCreated at the latest,
     * so accessToken and user are read from the activity view model at that moment and are not
     * read again later.
     */
    private val addCardViewModel: WalletViewModel by viewModels {
        WalletDataProvider(
            requireContext(),
            creditCardViewModel.accessToken,
            creditCardViewModel.user,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(LayoutRes.bottom_sheet_add_credit_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progressBar = view.requireViewById<ProgressBar>(IdRes2.bottom_sheet_progressbar)
        val composeView = view.requireViewById<ComposeView>(IdRes2.bottom_sheet_compose)
        // Disposes the composition together with the fragment's view lifecycle, the same owner the
        // observers below use.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            // Until uiState emits, the screen uses WalletThemeColor(0) and an empty card list as
            // initial values.
            val bottomSheetColor =
                addCardViewModel.uiState.observeAsState(WalletThemeColor(0)).value
            val cards = addCardViewModel.cards.observeAsState(emptyList()).value
            AddCreditCardBottomSheetScreen(
                colors = bottomSheetColor,
                list = cards,
                addCard = AddCardAction(addCardViewModel),
                cancel = CardDisplayConfig(this)
            )
        }
        // Applies the black_100 color to the status bar theme held by the activity view model.
        StateUtils.postStateChange(
            ContextCompat.getColor(requireContext(), ColorRes.black_100),
            true,
            creditCardViewModel.statusBarTheme,
        )
        creditCardViewModel.instalmentStatus.observe(viewLifecycleOwner) { status ->
            if (status != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                // Setting uiState here recolors both the Compose screen and the progress bar
                // through their observers.
                addCardViewModel.uiState.value =
                    WalletThemeColor(
                        Color.parseColor(status.walletColor.primary),
                        Color.parseColor(status.walletColor.minor),
                        Color.parseColor(status.walletColor.highlight)
                    )
            }
        }
        addCardViewModel.uiState.observe(viewLifecycleOwner) { colorPair ->
            if (colorPair != null) {
                progressBar.indeterminateTintList =
                    ColorStateList.valueOf(colorPair.primary)
            }
        }
        // Null loading values are ignored, so the progress bar keeps its current visibility.
        addCardViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                progressBar.visibility =
                    if (isLoading) View.VISIBLE else View.GONE
            }
        }
        creditCardViewModel.walletState.observe(viewLifecycleOwner) { props ->
            if (props != null) {
                // When addCardOptions is null, the card list keeps its previous value.
                val extraCards = props.addCardOptions
                if (extraCards != null) {
                    // Builds the list in order: one entry per option, then the default credit card
                    // entry last. For example, two options give three entries.
                    addCardViewModel.cards.value = ArrayList<AddCardEntry>().apply {
                        addAll(
                            extraCards.map {
                                AddCardEntry(it.title, it.provider, it.payType)
                            }
                        )
                        add(
                            AddCardEntry(
                                getString(StringRes2.add_default_credit_card),
                                "Default",
                                "CreditCard",
                            )
                        )
                    }
                }
            }
        }
        // The message is passed to PaymentMethodFragment under the key param3, that fragment is
        // added to the back stack, and the sheet is then dismissed.
        addCardViewModel.errorMessage.observe(viewLifecycleOwner) { msg ->
            if (msg != null) {
                NavigationHelper.navigate(
                    requireActivity(),
                    PaymentMethodFragment(),
                    Bundle().apply { putString("param3", msg) },
                    NavigationMode.AddStack,
                )
                dismiss()
            }
        }
        addCardViewModel.result.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                // As an expression this when must be exhaustive, so the two branches cover every
                // ErrorType. Each branch pairs the dialog message with the back listener passed to
                // showErrorDialog.
                val messageBundle = when (result.info) {
                    ErrorType.MethodNotSupported ->
                        Pair(
                            getString(StringRes2.dialog_desc_method_unsupported),
                            GalleryBinding(this),
                        )

                    // Merges the wallet error code into the system error description.
                    ErrorType.SystemFatalError ->
                        Pair(
                            NavigationHelper.formatErrorMessage(
                                getString(StringRes2.error_dialog_system_description),
                                result.walletErrorCode,
                            ),
                            CmsRecommendProductLoadingViewHolder(this),
                        )
                }
                NavigationHelper.showErrorDialog(
                    activity = requireActivity(),
                    message = messageBundle.first,
                    backListener = messageBundle.second,
                )
            }
        }
    }
}
