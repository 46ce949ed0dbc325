/*
 * Shows the credit card management screen, made of a toolbar, a Compose area and a progress bar,
 * and draws CreditCardManageScreen from LiveData held in instalmentViewModel. Observers copy
 * activity-level data (wallet colours, add-card options) into instalmentViewModel. Other observers
 * handle one-time events (action results, add-card requests, errors) by showing a toast,
 * navigating or popping an error dialog, then resetting the LiveData to null. A fragment result
 * listener starts a grant request with the default token. Both view models are activity-scoped,
 * and instalmentViewModel's factory reads the session token and user from manageViewModel.
 */
package com.garravio.sdk.wallet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.wallet.ui.AddCardEntry
import walletui.CardAction
import walletui.CardListLoadFactory
import app.wallet.ui.CreditCard
import app.wallet.ui.CreditCardManageScreen
import app.wallet.ui.GrantRequestResultListener
import wallet.InstalmentType
import app.wallet.ui.NavigationMode
import app.wallet.ui.StateUtils
import app.wallet.ui.WalletThemeColor
import walletui.navigate
import walletui.popError
import walletui.withErrorCode
import com.garravio.sdk.wallet.view.SimpleToolBar
import kotlinx.coroutines.launch

class CreditCardManageFragment(): Fragment(){
    private val manageViewModel: WalletActivityViewModel by activityViewModels()
    /**
     * The owner is the activity, so the factory runs only when the activity first creates this
     * view model. The session token and user are captured at that moment and are not refreshed
     * later.
     */
    internal val instalmentViewModel: InstalmentViewModel by viewModels(
        { requireActivity() },
        factoryProducer = { CardListLoadFactory(requireContext(), manageViewModel.sessionToken(), manageViewModel.user()) }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_credit_card_manage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.requireViewById<SimpleToolBar>(R.id.credit_card_manage_toolbar)
        val composeView = view.requireViewById<ComposeView>(R.id.credit_card_manage_compose)
        val progressBar = view.requireViewById<ProgressBar>(R.id.credit_card_manage_progressbar)
        val state = manageViewModel
        // Publishes the black_100 status bar colour through the activity view model's
        // statusBarState, not directly on the window.
        StateUtils.postStateChange(ContextCompat.getColor(requireContext(),R.color.black_100), true, state.statusBarState)
        toolbar.setBackButton(R.drawable.icon_common_back, requireContext().getColor(R.color.black_900)) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        val textColor = ContextCompat.getColor(requireContext(), R.color.black_900)
        toolbar.setTitle(getString(R.string.credit_card_manage_title))
        toolbar.setTitleColor(textColor)
        toolbar.setDescription(textColor, getString(R.string.credit_card_instalment_description)) {
            // Tapping the description opens the instalment screen with no card and the explanation
            // type.
            navigateToInstallment(instalmentType =InstalmentType.InstalmentExplanation)
        }

        composeView.apply {
            // Disposes the composition when the fragment's view lifecycle ends, not the fragment's
            // own lifecycle, so a recreated view builds a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // cardList has no initial value, so the screen receives null until a list is
                // posted. extraCardItems and colorTheme fall back to an empty list and a default
                // WalletThemeColor.
                CreditCardManageScreen(
                    instalmentViewModel.cardList.observeAsState().value,
                    instalmentViewModel.extraCardItems.observeAsState(listOf()).value,
                    instalmentViewModel.colorTheme.observeAsState(WalletThemeColor()).value,
                    ClickHandler(instalmentViewModel),
                    ToggleHandler(instalmentViewModel),
                    ItemHandler(this@CreditCardManageFragment),
                    this@CreditCardManageFragment::navigateToInstallment
                )
            }
        }





        manageViewModel.statusLiveData.observe(viewLifecycleOwner){ status ->
            status?.let {
                // Color.parseColor throws IllegalArgumentException if a colour string from the
                // status cannot be parsed.
                instalmentViewModel.colorTheme.value = WalletThemeColor(
                    Color.parseColor(it.walletColor.primary),
                    Color.parseColor(it.walletColor.minor),
                    Color.parseColor(it.walletColor.highlight)
                )
            }
        }

        manageViewModel.walletState.observe(viewLifecycleOwner){ state ->
            state?.addCardOptions?.let {
                // The default-card entry is always appended last. For example, options A and B
                // give [A, B, default]. When addCardOptions is null, the existing list is left
                // unchanged.
                instalmentViewModel.extraCardItems.value =
                    (listOf(
                        it.map {
                            AddCardEntry(it.title, it.provider)
                        },
                        listOf(
                            AddCardEntry(getString(R.string.add_default_credit_card), "Default")
                        )
                    )).flatten()
            }
        }

        instalmentViewModel.loading.observe(viewLifecycleOwner){ loading ->
            loading?.let {
                // A null value leaves the progress bar's visibility as it was.
                progressBar.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        instalmentViewModel.deleteResult.observe(viewLifecycleOwner){res->
            res?.let {
                val text = when(it){
                    CardAction.Delete  ->  R.string.credit_card_delete_success
                    CardAction.SetDefault -> R.string.credit_card_set_default_success
                }
                Toast.makeText(requireContext(), getString(text), Toast.LENGTH_SHORT).show()
                // The view model outlives this view, so LiveData would redeliver the last result
                // to a recreated view. Clearing it stops the toast from showing again.
                instalmentViewModel.deleteResult.value = null
            }

        }

        instalmentViewModel.addCardEvent.observe(viewLifecycleOwner){ key ->
            key?.let {
                requireActivity().navigate(AddCreditCardFragment(), Bundle().apply {
                    // The key is passed under "param3", and AddStack keeps this screen on the back
                    // stack.
                    putString("param3", key)
                }, mode = NavigationMode.AddStack)
                instalmentViewModel.addCardEvent.value = null
            }
        }

        instalmentViewModel.errorResult.observe(viewLifecycleOwner){ err ->
            err?.let {
                // SetDefaultFail, MethodNotSupport and SystemTempError pair their message with a
                // retry action. Reselect uses ResetPasscodeHandler. The three system codes and
                // every unlisted code append err.walletErrorCode to the generic message. Unlisted
                // codes share SystemError's action.
                val errorText = when(err.info){
                    WalletErrorCode.SetDefaultFail-> Pair<String, EveryAction>(getString(R.string.credit_card_set_default_fail), SystemRetryAction(this))
                    WalletErrorCode.MethodNotSupport-> Pair<String, EveryAction>(getString(R.string.dialog_desc_method_unsupported), SystemRetryAction(this))
                    WalletErrorCode.Reselect-> Pair<String, EveryAction>(getString(R.string.dialog_desc_reselect), ResetPasscodeHandler(this))
                    WalletErrorCode.SystemTempError -> Pair<String, EveryAction>(getString(R.string.error_dialog_system_description).withErrorCode(err.walletErrorCode), SystemRetryAction(this))
                    WalletErrorCode.SystemError -> Pair<String, EveryAction>(getString(R.string.error_dialog_system_description).withErrorCode(err.walletErrorCode), SystemFatalAction)
                    WalletErrorCode.SystemFatalError -> Pair<String, EveryAction>(getString(R.string.error_dialog_system_description).withErrorCode(err.walletErrorCode), SystemErrorDialogAction.instance)
                    else -> Pair<String, EveryAction>(getString(R.string.error_dialog_system_description).withErrorCode(err.walletErrorCode), SystemFatalAction)
                }
                requireActivity().popError(message = errorText.first, action = errorText.second)
                // Cleared for the same reason as deleteResult, so a recreated view does not show
                // the dialog again.
                instalmentViewModel.errorResult.value = null
            }

        }


        // 收到授权结果后，用默认 token 发起授权请求
        requireActivity().supportFragmentManager.setFragmentResultListener("get.grant.request", viewLifecycleOwner, GrantRequestResultListener {
            // The listener is tied to viewLifecycleOwner and is removed when the view is
            // destroyed. The request is made only if both the grant and defaultToken are
            // non-empty; otherwise the result is ignored and loading is not changed. The coroutine
            // runs in viewModelScope, so it keeps running if the view goes away.
            it.getString("get.grant.result")?.let { grant->
                val vm = instalmentViewModel
                val token = vm.defaultToken
                if (!grant.isNullOrEmpty() && !token.isNullOrEmpty()){
                    vm.loading.value = true
                    vm.viewModelScope.launch {
                        vm.requestGrant(token, grant)
                    }
                }
            }
        })



        // Refresh requests are forwarded to instalmentViewModel.refresh.
        this.onRefreshRequested {
            instalmentViewModel.refresh()
        }
        // Token updates for instalmentViewModel are bound with manageViewModel.updateToken as the
        // callback.
        this.bindTokenUpdate(instalmentViewModel, manageViewModel::updateToken)
    }

    /**
     * With no card, "param1" holds null. With no type, "InstalmentType" holds -1, which can never
     * be a valid ordinal. The value is the enum ordinal, so reordering InstalmentType changes what
     * the receiving screen reads.
     */
    fun navigateToInstallment(card: CreditCard? = null, instalmentType: InstalmentType? = null){
        requireActivity().navigate(OpenInstalmentFragment(), Bundle().apply {
            putString("param1", card?.id)
            putInt("InstalmentType", instalmentType?.ordinal ?: -1)
        }, mode = NavigationMode.AddStack)
    }
}
