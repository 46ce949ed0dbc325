/*
 * Combines the three loyalty-page responses into one LoyaltyPointPageData for a given card list.
 * It records the link setting on the presenter. It fails the stream when the balance or
 * transaction call did not return the success code. Otherwise it maps the transactions through the
 * presenter and packs the balance, the mapped items, the total count and the cards.
 */
package app.loyaltypoint

import app.api.ApiErrorCode
import com.torlanix.data.model.brivanor.TotalBalancePointReturnCode
import com.torlanix.data.model.brivanor.TransactionLinkEnableResult
import com.torlanix.data.model.brivanor.TransactionReturnCode
import com.torlanix.brivanor.v2.loyaltypoint.ApiErrorException

class LoyaltyPointZipper(
    private val thisRef: LoyaltyPointPresenterImpl,
    private val memberCardWrapperList: List<MemberCardWrapper>
) : (TotalBalancePointReturnCode, TransactionReturnCode, TransactionLinkEnableResult) -> LoyaltyPointPageData {

    override fun invoke(
        totalBalancePointReturnCode: TotalBalancePointReturnCode,
        transactionReturnCode: TransactionReturnCode,
        isTransactionLinkEnableResult: TransactionLinkEnableResult
    ): LoyaltyPointPageData {
        // Set before the checks below, so the presenter keeps this value even if a later check
        // throws.
        thisRef.showPointExchangeELink = isTransactionLinkEnableResult.data?.enableLink
        // Any return code other than API0001 counts as failure, and the thrown ApiErrorException
        // carries the server message.
        if (ApiErrorCode.API0001.toString() != totalBalancePointReturnCode.returnCode) {
            throw ApiErrorException(totalBalancePointReturnCode.message)
        }
        if (ApiErrorCode.API0001.toString() != transactionReturnCode.returnCode) {
            throw ApiErrorException(transactionReturnCode.message)
        }
        // The link setting falls back to enabled when its own request failed
        if (ApiErrorCode.API0001.toString() != isTransactionLinkEnableResult.returnCode) {
            thisRef.showPointExchangeELink = true
        }
        val data = totalBalancePointReturnCode.data
        val map = LoyaltyPointPresenterImpl.mapTransactions(thisRef, transactionReturnCode.data.transactionList)
        val i = transactionReturnCode.data.totalCount
        val loyaltyPointPageData = LoyaltyPointPageData(0)
        loyaltyPointPageData.totalBalance = data
        loyaltyPointPageData.transactionItems = map
        loyaltyPointPageData.count = i
        loyaltyPointPageData.sections = memberCardWrapperList
        return loyaltyPointPageData
    }
}
