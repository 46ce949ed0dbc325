/*
 * One transaction row for display; the @JvmField fields are read as plain Java fields, and the
 * display strings may be null.
 */
package app.loyaltypoint

import com.torlanix.data.model.gson.TorlanixDate
import java.math.BigDecimal

data class TransactionInfoWrapper(
    val code: String?,
    val date: TorlanixDate,
    val points: BigDecimal,
    @JvmField val occurType: LoyaltyPointTransactionType,
    val displayForOccurType: String?,
    @JvmField val displayForOrderId: String?,
    val description: String?,
    @JvmField val displayForOccurInfo: String?
)
