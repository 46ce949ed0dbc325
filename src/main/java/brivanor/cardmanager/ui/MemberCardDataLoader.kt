/*
 * Loads the card manager screen's data. It shows the progress bar, runs five fetches in parallel
 * and waits for all of them. It then stores the operation settings and turns member info, card
 * details, card meta and display settings into MemberCardItem rows, with a footer row at the end.
 * Any failure posts an error event on the transfer event, and the finally block always hides the
 * progress bar.
 */
package brivanor.cardmanager.ui

import com.torlanix.base.config.AppConfig2
import com.torlanix.base.config.CountryCode
import com.torlanix.data.model.brivanor.MemberCardsDetailData
import com.torlanix.data.model.brivanor.MemberInfoData
import com.torlanix.data.model.brivanor.MembershipCardOperationSettings
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings
import com.torlanix.brivanor.v3.cardmanager.CardManagerViewModel
import com.torlanix.brivanor.v3.cardmanager.CardManagerCallbacks
import com.torlanix.brivanor.v3.cardmanager.MemberCardItem
import logging.ErrorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

/**
 * showErrors only decides whether a caught exception is logged; the error event is posted either
 * way.
 */
class MemberCardDataLoader(private val showErrors: Boolean, private val viewModel: CardManagerViewModel) {

    suspend fun load(coroutineScope: CoroutineScope) {
        try {
            viewModel.getCardEvent().postValue(ProgressBarEvent(true))

            // The fetches that take one of these holders write their result into it, and the
            // holders are read only after joinAll.
            val responseData = Ref.ObjectRef<MemberInfoData>()
            val bankCardResponseData = Ref.ObjectRef<MemberCardsDetailData>()
            val displaySettings = Ref.ObjectRef<VIPMemberDisplaySettings>()
            val operationSettings = Ref.ObjectRef<MembershipCardOperationSettings>()

            // All five jobs run concurrently in the given scope with showErrors false, so none of
            // them logs. joinAll suspends until every job has finished.
            listOf(
                coroutineScope.launch {
                    MemberCardDetailsFetcher(responseData = responseData, showErrors = false, viewModel = viewModel, bankCardResponseData = bankCardResponseData).fetch()
                },
                coroutineScope.launch {
                    memberCardDataFetcher(showErrors = false, viewModel = viewModel)
                },
                coroutineScope.launch {
                    operationSettingsFetcher(operationSettingResponse = operationSettings, showErrors = false, viewModel = viewModel)
                },
                coroutineScope.launch {
                    displaySettingsFetcher(displaySettingResponse = displaySettings, showErrors = false, viewModel = viewModel)
                },
                coroutineScope.launch {
                    requestStringSuspendLambda(showErrors = false, viewModel = viewModel)
                }
            ).joinAll()

            // Settings that are missing or have null data post an error event but do not stop the
            // load, so a second error event can follow if no cards are built.
            if (operationSettings.element != null && operationSettings.element?.data != null) {
                viewModel.repository.operationSettings = operationSettings.element
            } else {
                viewModel.getTransferEvent().postValue(ShowErrorMessageEvent(true))
            }

            // Null member info or a null card list leaves cardItems null, which the check below
            // treats like an empty list.
            val cardItems = responseData.element?.data?.membershipCards?.map { card ->
                val repository = viewModel.repository
                // A card with no matching meta gets an empty title and image. A card with no
                // matching detail gets null point, dollar and wallet values.
                val cardMeta = repository.membershipCardMeta?.data?.firstOrNull { card.cardMetaId == it.id }
                val cardDetail = bankCardResponseData.element?.data?.firstOrNull { card.membershipCardCode == it.code }
                val isCardFeatureEnabled = (card.membershipCardCode.isNotBlank() && AppConfig2.isMemberCardFeatureEnabled()) ||
                    (CountryCode.fromCode(AppConfig2.getCountryCode()) == CountryCode.Tw && repository.isCardFeatureEnabled)
                // Only when the member has several cards, this card holds points and there is not exactly one card meta
                val hasPointsAmongSeveralCards = (responseData.element?.data?.membershipCards?.size ?: 0) > 1 &&
                    (cardDetail?.point ?: BigDecimal.ZERO) > BigDecimal.ZERO &&
                    repository.membershipCardMeta?.data?.size != 1
                MemberCardItem(
                    CardManagerCallbacks.CardType.Normal,
                    card.membershipCardCode,
                    cardMeta?.title ?: "",
                    cardMeta?.imageUrl ?: "",
                    card.isDefault,
                    card.isOnline,
                    isCardFeatureEnabled,
                    cardDetail?.point,
                    cardDetail?.pointsToDollars,
                    displaySettings.element?.data?.IsShowLoyaltyPointInfo ?: false,
                    displaySettings.element?.data?.isShowPointsToDollars ?: false,
                    hasPointsAmongSeveralCards,
                    cardDetail?.walletAmount,
                    displaySettings.element?.data?.isEnableStoredValue ?: false
                )
            }?.toMutableList()

            // The footer row is added only after at least one real card; an empty result leaves
            // cardList unchanged.
            if (!cardItems.isNullOrEmpty()) {
                val cardList = viewModel.cardList
                cardItems.add(
                    MemberCardItem(
                        CardManagerCallbacks.CardType.Footer, "", "", "", false, false, false, null,
                        null, false, false, false, null, false
                    )
                )
                cardList.value = cardItems
                viewModel.processPendingBinding()
            } else {
                viewModel.getTransferEvent().postValue(ShowErrorMessageEvent(true))
            }
        } catch (e: Throwable) {
            if (showErrors) {
                ErrorLogger.log(e)
            }
            viewModel.getTransferEvent().postValue(ShowErrorMessageEvent(true))
        } finally {
            viewModel.getCardEvent().postValue(ProgressBarEvent(false))
        }
    }
}
