/*
 * Holds the loyalty-point state that the presenter and its stream handlers share, namely the
 * feature flags and the selected card code. It also turns raw TransactionInfo records into
 * TransactionInfoWrapper items for display. The static mapTransactions lets callers that only hold
 * an instance run the conversion.
 */
package app.loyaltypoint

import com.torlanix.data.model.brivanor.TransactionInfo

class LoyaltyPointPresenterImpl(
    private val service: LoyaltyPointRepository
) {

    /**
     * Nullable: only an explicit true shows transaction details, so null and false behave the same
     * in convertTransactions.
     */
    var showPointExchangeELink: Boolean? = null
    var showPointExchangeCytero = false
    var showPointSwapEntry = false
    var selectedCardCode: String? = null

    companion object {
        fun mapTransactions(presenter: LoyaltyPointPresenterImpl, list: List<TransactionInfo>?) = presenter.convertTransactions(list)
    }

    private fun convertTransactions(
        list: List<TransactionInfo>?
    ): List<TransactionInfoWrapper> {
        // A null list yields an empty one; a record with a null date or points throws
        // NullPointerException and fails the whole conversion.
        if (list == null) return emptyList()
        return list.map { info ->
            val code = info.code
            val date = info.date!!
            val points = info.points!!
            val occurType: String = info.occurType

            // Matched against each enum constant's toString; an occurType that matches none of
            // them, such as a new server value, becomes OthersTransaction.
            val txType: LoyaltyPointTransactionType = when (occurType) {
                LoyaltyPointTransactionType.Transaction.toString() ->
                    if (showPointExchangeELink == true)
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

            TransactionInfoWrapper(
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
