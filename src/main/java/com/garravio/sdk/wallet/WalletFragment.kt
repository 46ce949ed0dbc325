package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.wallet.ui.AddCardOrPayHandler
import app.wallet.ui.ErrorDialogType
import app.wallet.ui.NavigationHelper
import app.wallet.ui.NavigationMode
import app.wallet.ui.PayOfflineScreen
import app.wallet.ui.QrCodeGenerator
import app.wallet.ui.QrCodeType
import app.wallet.ui.WalletThemeColor
import barcode.BarCodeHelper
import wallet.RedirectType
import wallet.RouteSource
import wallet.navigateDest
import wallet.toRoute
import walletui.R
import walletui.navigate

/**
 * Pay offline: the pay code of the chosen stored value card or credit card, shown as a QR code
 * with its expiry countdown, made with the grant the passcode entry handed on
 * ("get.grant.result"); the code's payment is polled and its result shown.
 */
class WalletFragment : Fragment() {
    val activityViewModel: Lazy<WalletActivityViewModel> = activityViewModels()
    val walletViewModel get() = activityViewModel
    val activityViewModelDelegate get() = activityViewModel
    val viewModel: Lazy<WalletViewModel> = viewModels {
        viewModelFactory {
            initializer { val wallet = walletViewModel.value; WalletViewModel(wallet.repo, wallet.token.orEmpty(), wallet.user ?: User(), wallet.paymentUrlRepo) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The member's e-invoice carrier as the carrier dialog saved it, with its Code 39 barcode.
            val carrierCode = BarCodeHelper(context).carrierNumber
            val carrierBarcode = carrierCode.takeIf { it.isNotEmpty() }?.let { QrCodeGenerator.encodeQrCode(it, QrCodeType.CODE_39)?.asImageBitmap() }
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val theme by walletViewModel.value.instalmentStatus.observeAsState()
                val state by viewModel.value.payCodeStateData.observeAsState()
                PayOfflineScreen(
                    themeColor = theme?.themeColor ?: WalletThemeColor(),
                    payCodeState = state,
                    carrierCode = carrierCode,
                    bitmap = carrierBarcode,
                    onRefresh = RefreshPayCodeReference(viewModel.value),
                    onCarrierSelect = { requireActivity().navigateDest(RedirectType.Redirect, it.toRoute(RouteSource.PayOffline)) },
                    onTypeSelect = viewModel.value::selectPayType,
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel.value
        val activity = requireActivity()
        if (savedInstanceState == null) arguments?.getString("get.grant.result")?.let(model::onGrant)
        activity.supportFragmentManager.setFragmentResultListener("get.grant.request", viewLifecycleOwner) { _, result ->
            result.getString("get.grant.result")?.let(model::onGrant)
        }
        model.needsPayCodeData.observe(viewLifecycleOwner) {
            if (it == true) {
                model.needsPayCode.value = false
                activity.navigate(PayOfflineFragment(), null, NavigationMode.AddStack)
            }
        }
        model.showAddCardData.observe(viewLifecycleOwner, AddCardOrPayHandler(this))
        model.errorResultData.observe(viewLifecycleOwner) { error ->
            if (error == null) return@observe
            model.clearMessages()
            // An expired code shows as the empty code; an empty card list as its "no card" row.
            if (error.info == PayCodeErrorType.SystemFatalError || error.info == PayCodeErrorType.UserStatusIncorrect)
                NavigationHelper.showErrorDialog(activity, ErrorDialogType.SystemError, error.walletErrorCode)
        }
        model.payCodeResultData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is PayCodeResult.Success -> NavigationHelper.showDialog(activity, getString(R.string.pay_success), result.paidAmount)
                is PayCodeResult.Error -> NavigationHelper.showDialog(activity, message = getString(R.string.pay_offline_fail))
                // A payment the member is to confirm opens in the shop.
                is PayCodeResult.Url -> activity.navigateDest(RedirectType.Redirect, result.url)
                else -> return@observe
            }
            model.clearMessages()
        }
    }

    /** The page's view model, which takes the page's requests (the add-card request's handling). */
    val router get() = viewModel

    /** The page's view model, by the names the wallet's pay type lambdas call it. */
    companion object {
        fun viewModelOf(fragment: WalletFragment): WalletViewModel = fragment.viewModel.value
        fun obtainViewModel(fragment: WalletFragment): WalletViewModel = fragment.viewModel.value
        fun getViewModel(fragment: WalletFragment): WalletViewModel = fragment.viewModel.value
        fun stateViewModel(fragment: WalletFragment): WalletViewModel = fragment.viewModel.value
    }
}
