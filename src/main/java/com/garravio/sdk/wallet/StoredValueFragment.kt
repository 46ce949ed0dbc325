/*
 * Hosts the stored value screen in a ComposeView. It builds a StoredValueViewModel from the repo,
 * token and user held by the activity-scoped WalletActivityViewModel, plus two argument strings.
 * It then renders the view model's storedValueState in the activity's theme colours. On first
 * creation it asks the view model to load, then watches three one-shot LiveData signals: error,
 * card switch request and deposit result. It resets each signal to its idle value before acting on
 * it.
 */
package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.wallet.ui.ErrorDialogType
import app.wallet.ui.NavigationHelper
import app.wallet.ui.OnlineStoredValueScreen
import app.wallet.ui.OfflineStoredValueScreen
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.text.style.TextAlign
import app.wallet.ui.WalletThemeColor
import walletui.R

/**
 * Stored value: the stored value card's number and balance, and its online deposit, paid with a
 * credit card with the grant the passcode entry handed on ("get.grant.result"); the card is the
 * one the arguments name ("stored.value.stored.value.id"); or, on the counter tab, the card's
 * deposit code for the counter.
 */
class StoredValueFragment : Fragment() {
    /**
     * Shared with the activity, so token and user are whatever the activity held when the factory
     * first built the view model; they are read only then.
     */
    private val walletViewModel: WalletActivityViewModel by activityViewModels()
    val viewModel: StoredValueViewModel by viewModels {
        viewModelFactory {
            initializer {
                // A missing token becomes an empty string and a missing user a default User(); a
                // missing stored value id stays null, while a missing grant becomes an empty
                // string.
                StoredValueViewModel(walletViewModel.repo, walletViewModel.token.orEmpty(), walletViewModel.user ?: User(),
                    arguments?.getString("stored.value.stored.value.id"), arguments?.getString("get.grant.result").orEmpty())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it ends with the
            // fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val theme by walletViewModel.instalmentStatus.observeAsState()
                val state by viewModel.storedValueState.observeAsState()
                // Until the activity's theme arrives, WalletThemeColor's defaults colour the
                // screen.
                val colors = theme?.themeColor ?: WalletThemeColor()
                // The theme's primary, minor and highlight become Material primary, secondary and
                // surface; surface is what the card label below is drawn in.
                MaterialTheme(colors = MaterialTheme.colors.copy(primary = Color(colors.primary), secondary = Color(colors.minor), surface = Color(colors.highlight))) {
                    Column(Modifier.fillMaxSize()) {
                        // The card block is drawn only while the state has a current card.
                        state?.currentCard?.let { card ->
                            Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
                                Text(card.name, color = colorResource(R.color.black_600))
                                Text(stringResource(R.string.stored_value_amount), color = colorResource(R.color.black_900))
                                Text(card.label.orEmpty(), color = MaterialTheme.colors.surface)
                            }
                        }
                        Row(Modifier.fillMaxWidth()) {
                            // Each tab pairs a StoredValueType with its label; a tap calls the
                            // state's onTypeSwitch, and the tab matching the state's type is drawn
                            // in primary, with a null state counting as Online.
                            listOf(StoredValueType.Online to R.string.stored_value_online, StoredValueType.Offline to R.string.stored_value_offline).forEach { (type, text) ->
                                Text(stringResource(text), Modifier.weight(1f).clickable { state?.onTypeSwitch?.invoke(type) }.padding(12.dp), textAlign = TextAlign.Center,
                                    color = if ((state?.type ?: StoredValueType.Online) == type) MaterialTheme.colors.primary else colorResource(R.color.black_600))
                            }
                        }
                        // Only Offline draws the counter screen; any other type, including a null
                        // state, falls to the online screen.
                        if (state?.type == StoredValueType.Offline) OfflineStoredValueScreen(state?.cards, state?.currentCardIndex, state?.offlineState)
                        else OnlineStoredValueScreen(null, null, state?.onlineState)
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        // Loads only when there is no saved state, so recreating the view does not repeat the
        // server calls.
        if (savedInstanceState == null) viewModel.load()
        viewModel.errorResult.observe(viewLifecycleOwner) { error ->
            if (error == null) return@observe
            // Cleared before the dialog, since the observer is handed the held value again when
            // the view is recreated and would otherwise show the same error twice.
            viewModel.errorResult.value = null
            NavigationHelper.showErrorDialog(activity, ErrorDialogType.SystemError, error.walletErrorCode)
        }
        viewModel.switchCardRequest.observe(viewLifecycleOwner) { open ->
            if (!open) return@observe
            // Reset to false first for the same reason. The sheet gets the view model's credit
            // cards, the online state's selected index and the member's cellphone. A pick calls
            // selectCreditCard, which ignores an index outside creditCards.
            viewModel.switchCardRequest.value = false
            CardSwitchBottomSheetFragment().apply {
                cardItems = viewModel.creditCards
                selectedIndex = viewModel.storedValueState.value?.onlineState?.currentCardIndex
                cellphone = walletViewModel.user?.profile?.cellphone.orEmpty()
                onCardSelected = viewModel::selectCreditCard
            }.show(childFragmentManager, "card.switch")
        }
        viewModel.depositResult.observe(viewLifecycleOwner) { amount ->
            if (amount == null) return@observe
            // Cleared first like the others; the amount is already a formatted string, which
            // getString places into the success message.
            viewModel.depositResult.value = null
            NavigationHelper.showDialog(activity, message = getString(R.string.stored_value_deposit_success, amount))
        }
    }
}
