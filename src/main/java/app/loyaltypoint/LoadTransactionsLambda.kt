/*
 * Given the member's card list, starts three web requests and merges their latest values through
 * LoyaltyPointZipper into page data. The requests are for the selected card's point balance, its
 * transactions and the transaction-link setting.
 */
package app.loyaltypoint

import com.google.android.exoplayer2.source.w_2
import com.torlanix.base.api.TorlaNixApiClientV2
import io.reactivex.Flowable

class LoadTransactionsLambda(
    private val presenter: LoyaltyPointPresenterImpl,
    private val memberId: Int
) : (List<MemberCardWrapper>) -> Flowable<LoyaltyPointPageData> {

    override fun invoke(memberCards: List<MemberCardWrapper>): Flowable<LoyaltyPointPageData> {
        // The card code is read when invoke runs, so the requests follow whatever card the
        // presenter has selected at that moment.
        val selectedCardCode = presenter.selectedCardCode
        val webApiService = TorlaNixApiClientV2.getApiService()
        val loyaltyPointsFlowable = w_2.a(webApiService.getLoyaltyPoints(memberId, selectedCardCode), "compose(...)")
        val transactionFlowable = w_2.a(
            TorlaNixApiClientV2.getWebApiService().getTransaction(memberId, 0, 20, presenter.selectedCardCode),
            "compose(...)"
        )
        val transactionLinkFlowable = w_2.a(
            TorlaNixApiClientV2.getWebApiService().getIsTransactionLinkEnable(memberId),
            "compose(...)"
        )
        val zipper = LoyaltyPointZipper(presenter, memberCards)
        // combineLatest emits only after all three sources have emitted, then again whenever any
        // one of them emits.
        return Flowable.combineLatest(
            loyaltyPointsFlowable,
            transactionFlowable,
            transactionLinkFlowable,
            Function3Adapter(zipper)
        )
    }
}
