/*
 * Turns a transactions response into display items through the presenter's mapping. When the
 * return code is not API0001, it fails with an ApiErrorException carrying the server message.
 */
package app.loyaltypoint

import app.api.ApiErrorCode
import com.torlanix.data.model.brivanor.TransactionReturnCode
import com.torlanix.brivanor.v2.loyaltypoint.ApiErrorException

class TransactionListMapper(
    private val loyaltyPointPresenterImpl: LoyaltyPointPresenterImpl
) : (TransactionReturnCode) -> List<*> {

    override fun invoke(code: TransactionReturnCode): List<*> {
        if (ApiErrorCode.API0001.toString() != code.returnCode) {
            throw ApiErrorException(code.message)
        }
        val list = code.data.transactionList
        return LoyaltyPointPresenterImpl.mapTransactions(loyaltyPointPresenterImpl, list)
    }
}
