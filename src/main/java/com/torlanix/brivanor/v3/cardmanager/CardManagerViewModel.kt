/*
 * Keeps the card manager screen's state: the card list in cardList, and many one-shot
 * SingleLiveEvent channels that the UI observes. Every operation is checked against
 * repo.operationSettings. runOperationIfValid finds the setting for a type and either calls back
 * or fires validationErrorEvent. getOperationWrapper turns the same setting into a wrapper with
 * defaults filled in. Reloading, setting the default card and transferring points run in
 * viewModelScope, and each is handed this ViewModel. processPendingBinding treats repo.lastMessage
 * as the code of a newly bound card and clears it afterwards.
 */
package com.torlanix.brivanor.v3.cardmanager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torlanix.data.model.brivanor.MembershipCardOperationSettings
import com.torlanix.data.model.brivanor.MembershipCardOperationType
import com.torlanix.data.model.brivanor.MembershipCardOperationValidateRule
import eventutil.call
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import brivanor.cardmanager.ui.BindSuccessPopupEvent
import brivanor.cardmanager.ui.MemberCardDataLoader
import brivanor.cardmanager.ui.MemberCardManagerRepo
import brivanor.cardmanager.ui.ProgressBarEvent
import brivanor.cardmanager.ui.ShowErrorMessageEvent
import brivanor.cardmanager.ui.StoredValueWallet

class CardManagerViewModel(
    val repo: MemberCardManagerRepo,
) : ViewModel() {

    /**
     * The JvmName is needed because the property's default getter, getCardEvent(), would clash on
     * the JVM with the explicit getCardEvent() function below.
     */
    @get:JvmName("cardEventLive")
    val cardEvent: SingleLiveEvent<ProgressBarEvent> by lazy { SingleLiveEvent() }
    /**
     * Renamed for the same reason: otherwise its getter would clash with getTransferEvent().
     */
    @get:JvmName("transferEventLive")
    val transferEvent: SingleLiveEvent<ShowErrorMessageEvent> by lazy { SingleLiveEvent() }

    val repository: MemberCardManagerRepo get() = repo

    fun getCardEvent() = cardEvent

    fun getTransferEvent() = transferEvent
    val formEvent: SingleLiveEvent<Any?> by lazy { SingleLiveEvent() }
    val validationErrorEvent: SingleLiveEvent<Any?> by lazy { SingleLiveEvent() }
    val stateEvent: SingleLiveEvent<Any?> by lazy { SingleLiveEvent() }
    val bindingState: SingleLiveEvent<Any?> by lazy { SingleLiveEvent() }
    val removeEvent: SingleLiveEvent<Any?> by lazy { SingleLiveEvent() }
    val defaultEvent: SingleLiveEvent<CharSequence?> by lazy { SingleLiveEvent() }
    val forgetEvent: SingleLiveEvent<Any?> by lazy { SingleLiveEvent() }
    val selectEvent: SingleLiveEvent<BindSuccessPopupEvent> by lazy { SingleLiveEvent() }
    val toastEvent: SingleLiveEvent<Any?> by lazy { SingleLiveEvent() }
    val pendingEvent: SingleLiveEvent<Any?> by lazy { SingleLiveEvent() }
    val transferPointEvent: SingleLiveEvent<Any?> by lazy { SingleLiveEvent() }
    val setDefaultEvent: SingleLiveEvent<Any?> by lazy { SingleLiveEvent() }
    val unknownEvent: SingleLiveEvent<Any?> by lazy { SingleLiveEvent() }
    val unbindEvent: SingleLiveEvent<Any?> by lazy { SingleLiveEvent() }
    val unknownDialogEvent: SingleLiveEvent<Any?> by lazy { SingleLiveEvent() }

    /**
     * Holds no value until a load sets it, so processPendingBinding and findDefaultCard treat a
     * missing list the same as finding no card.
     */
    val cardList: MutableLiveData<List<MemberCardItem>> by lazy { MutableLiveData() }

    fun processPendingBinding() {
        // With no pending code, the method returns before reaching any event or the reset.
        val lastPendingCardCode = repo.lastMessage ?: return
        val wrapper = getOperationWrapper(MembershipCardOperationType.Binding)
        // Popup handling happens only when a Binding setting exists with enablePointsTransferPopup
        // true. Otherwise the pending code is simply discarded.
        if (wrapper != null && wrapper.isPointsTransfer) {
            // A matched card with showBindSuccessPopup posts selectEvent. A matched card without
            // it, an unmatched code, or an unloaded list all fire toastEvent.
            cardList.value?.find { it.cardCode == lastPendingCardCode }
                ?.let {
                    if (it.showBindSuccessPopup) {
                        selectEvent.postValue(BindSuccessPopupEvent(it))
                    } else {
                        toastEvent.call()
                    }
                }
                ?: toastEvent.call()
        }

        // Cleared on every path past the early return, so the same pending code is handled at most
        // once.
        repo.lastMessage = null
    }

    fun reloadCards() {
        // Re-applies the repository's current state before reloading
        repo.loadState = repo.loadState
        viewModelScope.launch { MemberCardDataLoader(false, this@CardManagerViewModel).load(this) }
    }

    fun runOperationIfValid(
        actionType: MembershipCardOperationType,
        validListener: (MembershipCardOperationSettings.OperationSetting) -> Unit,
    ) {
        // Uses the first setting whose type matches. If there are no settings, or none match,
        // validationErrorEvent fires.
        repo.operationSettings?.data?.firstOrNull { it.operationType == actionType }
            ?.let { setting ->
                when (actionType) {
                    MembershipCardOperationType.Binding -> {
                        // Binding passes only under the SuffixMembershipCardCode rule. Any other
                        // rule, including a null one, becomes a validation error.
                        when (setting.ruleType) {
                            MembershipCardOperationValidateRule.SuffixMembershipCardCode ->
                                validListener.invoke(setting)

                            else -> validationErrorEvent.call()
                        }
                    }

                    // These types reach the callback without any rule check.
                    MembershipCardOperationType.Remove,
                    MembershipCardOperationType.SetDefaultCard,
                    MembershipCardOperationType.QuaneLorCode,
                    MembershipCardOperationType.TransferPoint,
                        -> validListener.invoke(setting)

                    MembershipCardOperationType.Unknown ->
                        validationErrorEvent.call()

                    else -> {}
                }
            } ?: validationErrorEvent.call()
    }

    /**
     * Carries the StoredValueWallet built by postCardCode.
     */
    val bindingMutableLiveEvent: SingleLiveEvent<StoredValueWallet> by lazy { SingleLiveEvent() }

    /** Runs [openBindCard] (OperationSettingClickHandler opens the bind screen) when the Binding operation is allowed. */
    fun requestBindCard(openBindCard: (MembershipCardOperationSettings.OperationSetting) -> Unit) =
        runOperationIfValid(MembershipCardOperationType.Binding, openBindCard)

    /** Runs [action] when the shop allows the operation [type] (the card manager's DispatchingClickListener asks for Binding). */
    fun requestOperation(type: MembershipCardOperationType, action: (MembershipCardOperationSettings.OperationSetting) -> Unit) =
        runOperationIfValid(type, action)

    /** Hands a card code to the stored-value wallet (the activity adds it). */
    fun postCardCode(cardCode: String) = bindingMutableLiveEvent.postValue(StoredValueWallet(cardCode))

    /**
     * Posts the code of the card carried by the bind-success popup event.
     */
    fun postCardCode(event: BindSuccessPopupEvent) = postCardCode(event.lastBoundCard.cardCode)

    companion object {
        fun runOperationIfValid(
            viewModel: CardManagerViewModel,
            operationType: MembershipCardOperationType,
            callBack: (MembershipCardOperationSettings.OperationSetting) -> Unit,
        ) = viewModel.runOperationIfValid(operationType, callBack)
    }

    /**
     * Returns the first card flagged isDefault, or null if the list is unloaded or no card is
     * flagged.
     */
    fun findDefaultCard(): MemberCardItem? {
        return cardList.value?.find { it.isDefault }
    }

    /**
     * Returns null only when no setting matches the type. A missing field falls back to a default:
     * rule Unknown, empty strings, false, or an empty list.
     */
    fun getOperationWrapper(type: MembershipCardOperationType): MemberCardOperationWrapper? {
        val setting = repo.operationSettings
            ?.data
            ?.firstOrNull { it.operationType == type }
            ?: return null
        val ruleType =
            setting.ruleType ?: MembershipCardOperationValidateRule.Unknown
        val ruleTypeValue = setting.ruleTypeValue ?: ""
        val operationHint = setting.operationHint ?: ""
        val pointTransferPopup = setting.enablePointsTransferPopup ?: false
        // Columns are sorted by ascending priority. For example, priorities 3 and 1 come out as
        // the priority-1 column first. sortedBy is stable, so columns with equal priority keep
        // their order.
        val customColumns = setting.customColumns
            ?.sortedBy { it.priority }
            ?.map { MemberCardOperationWrapper.CustomColumn(it.columnName, it.value) }
            ?: emptyList()

        return MemberCardOperationWrapper(
            operationType = type,
            ruleType = ruleType,
            ruleTypeValue = ruleTypeValue,
            operationHint = operationHint,
            isPointsTransfer = pointTransferPopup,
            customColumns = customColumns,
        )
    }

    /** Makes [member] the default card. */
    fun setAsDefault(member: MemberCardItem) {
        viewModelScope.launch { brivanor.cardmanager.ui.setDefaultCardSuspendLambda(false, this@CardManagerViewModel, member.cardCode) }
    }

    /** The success popup's confirm: the unbind-and-transfer success posted it without reloading, so the list reloads now. */
    fun onSuccessPopupConfirmed() = reloadCards()

    fun transferPoint(cardCodeTransferFrom: String, cardCodeTransferTo: String) {
        viewModelScope.launch {
            // The coroutine scope hands both codes over in the order they were given: first the
            // source card, then the target card.
            brivanor.cardmanager.ui.transferPointSuspendLambda(false, this@CardManagerViewModel, cardCodeTransferFrom, cardCodeTransferTo)
        }
    }
}
