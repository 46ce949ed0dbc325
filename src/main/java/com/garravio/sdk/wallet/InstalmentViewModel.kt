package com.garravio.sdk.wallet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.wallet.ui.AddCardEntry
import app.wallet.ui.CreditCard
import app.wallet.ui.NavigationHelper
import app.wallet.ui.WalletErrorResult
import app.wallet.ui.WalletRepo
import app.wallet.ui.WalletThemeColor
import app.wallet.ui.setDefaultMethodSuspend
import com.garravio.sdk.wallet.data.paytype.PayType
import kotlinx.coroutines.launch
import walletui.CardAction

/**
 * The user's credit cards: it loads them, makes one the default, removes one with the grant of
 * the passcode entered for it ([defaultToken] is the card waiting for that grant), and asks for the
 * page that adds a card ([addCardEvent], the way of adding it).
 */
class InstalmentViewModel(private val repo: WalletRepo, private val token: String, private val user: User?) : ResultFlow() {
    val cardList = MutableLiveData<List<CreditCard>?>()
    val extraCardItems = MutableLiveData<List<AddCardEntry>>()
    val colorTheme = MutableLiveData(WalletThemeColor())
    val loading = MutableLiveData<Boolean?>()
    val deleteResult = MutableLiveData<CardAction?>()
    val addCardEvent = MutableLiveData<String?>()
    val errorResult = MutableLiveData<WalletErrorResult<WalletErrorCode>?>()
    val instalmentSelection = MutableLiveData<String?>()
    val newToken = MutableLiveData<String?>()
    var defaultToken: String? = null

    private val userUuid get() = user?.uuid.orEmpty()

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            loading.value = true
            when (val result = IoDispatcher.execute { repo.api.walletApi2.getPaymentMethods(token, userUuid, PayType.CreditCard.value, "Manage", "") }) {
                is GrantResult.Success -> cardList.value = result.data.data.orEmpty().map { method ->
                    val card = method.creditCard
                    CreditCard(method.id.orEmpty(), card?.issuer.orEmpty(), card?.coBrandedCardData?.name, method.isDefault, false,
                        listOf(card?.firstSix.orEmpty().take(4), "****", "****", card?.lastFour.orEmpty()), card?.cardBrand.orEmpty(),
                        card?.canApplyForInstalmentPlan == true)
                }
                is GrantResult.ApiError -> errorResult.value = WalletErrorResult(WalletErrorCode.SystemTempError, result.error.walletErrorCode)
                else -> errorResult.value = WalletErrorResult(WalletErrorCode.SystemError, null)
            }
            loading.value = false
        }
    }

    /** Makes [card] the default credit card. */
    fun setDefault(card: CreditCard) {
        viewModelScope.launch {
            loading.value = true
            val result = IoDispatcher.execute { setDefaultMethodSuspend(repo, token, userUuid, card.id, PayType.CreditCard.value) }
            loading.value = false
            if (result is GrantResult.Success) {
                deleteResult.value = CardAction.SetDefault
                refresh()
            } else {
                errorResult.value = WalletErrorResult(WalletErrorCode.SetDefaultFail, (result as? GrantResult.ApiError)?.error?.walletErrorCode)
            }
        }
    }

    /** Removes the card [methodId] with the [grant] of the passcode entered for it. */
    suspend fun requestGrant(methodId: String, grant: String) {
        val result = IoDispatcher.execute { repo.api.walletApi2.voidPaymentMethod(token, userUuid, methodId, GrantPayload(grant)) }
        loading.value = false
        defaultToken = null
        if (result is GrantResult.Success) {
            deleteResult.value = CardAction.Delete
            refresh()
        } else {
            errorResult.value = WalletErrorResult(WalletErrorCode.SystemTempError, (result as? GrantResult.ApiError)?.error?.walletErrorCode)
        }
    }
}

/** What an error dialog's button does. */
typealias EveryAction = (FragmentActivity) -> Unit

/** An add-card entry of the card list: asks for the page that adds a card that way. */
internal class ClickHandler(private val viewModel: InstalmentViewModel) : (String) -> Unit {
    override fun invoke(provider: String) {
        viewModel.addCardEvent.value = provider
    }
}

/** A card's default switch: makes it the default card. */
internal class ToggleHandler(private val viewModel: InstalmentViewModel) : (CreditCard) -> Unit {
    override fun invoke(card: CreditCard) = viewModel.setDefault(card)
}

/** A card's delete icon: the card is removed once the passcode is entered for it. */
internal class ItemHandler(private val fragment: CreditCardManageFragment) : (CreditCard) -> Unit {
    override fun invoke(card: CreditCard) {
        fragment.instalmentViewModel.defaultToken = card.id
        NavigationHelper.navigate(fragment.requireActivity(), PayOfflineFragment(), null, app.wallet.ui.NavigationMode.AddStack)
    }
}

/** After an error the card list can recover from: it loads again. */
internal class SystemRetryAction(private val fragment: CreditCardManageFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) = fragment.instalmentViewModel.refresh()
}

/** After a fatal error: the wallet closes. */
internal object SystemFatalAction : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) = NavigationHelper.closeWallet(activity, NavigationAction2.SystemError)
}

/** Runs [onRefresh] when a screen opened from this one ("pay.request") says the payment methods changed. */
fun Fragment.onRefreshRequested(onRefresh: () -> Unit) =
    requireActivity().supportFragmentManager.setFragmentResultListener("pay.request", viewLifecycleOwner) { _, _ -> onRefresh() }

/** Hands [onToken] each new access token [viewModel] gets. */
fun Fragment.bindTokenUpdate(viewModel: InstalmentViewModel, onToken: (String) -> Unit) =
    viewModel.newToken.observe(viewLifecycleOwner) { if (it != null) onToken(it) }
