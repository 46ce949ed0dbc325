package app.loyaltypoint

import com.torlanix.data.model.brivanor.TransactionInfo

internal class LoyaltyPointPresenterImpl(
    private val service: LoyaltyPointRepository
) {

    var detailEnabled: Boolean? = null
    var canRedeem = false
    var showHistoryTab = false
    var cardCode: String? = null

    private fun convertTransactions(
        list: List<TransactionInfo>?
    ): List<LoyaltyPointTransactionItem> {
        // A null list yields an empty result instead of failing.
        if (list == null) return emptyList()
        return list.map { info ->
            val code = info.code
            // date and points must be present; a null throws NullPointerException and aborts
            // mapping of the whole list.
            val date = info.date!!
            val points = info.points!!
            val occurType: String = info.occurType

            // occurType is matched against each type's toString(); any unmatched string becomes
            // OthersTransaction.
            val txType: LoyaltyPointTransactionType = when (occurType) {
                LoyaltyPointTransactionType.Transaction.toString() ->
                    if (detailEnabled == true)
                        LoyaltyPointTransactionType.Transaction
                    else
                        LoyaltyPointTransactionType.TransactionNoDetail

                LoyaltyPointTransactionType.CustomerService.toString() ->
                    LoyaltyPointTransactionType.CustomerService

                LoyaltyPointTransactionType.SystemSchedule.toString() ->
                    LoyaltyPointTransactionType.SystemSchedule

                LoyaltyPointTransactionType.CyteRoExchange.toString() ->
                    LoyaltyPointTransactionType.CyteRoExchange

                LoyaltyPointTransactionType.Promotion.toString() ->
                    LoyaltyPointTransactionType.Promotion

                else ->
                    LoyaltyPointTransactionType.OthersTransaction
            }

            LoyaltyPointTransactionItem(
                code,
                date,
                points,
                txType,
                info.displayForOccurType,
                info.displayForOrderId,
                info.description,
                info.displayForOccurInfo
            )
        }
    }
}
