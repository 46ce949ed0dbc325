/*
 * Value that holds the transferred point amount and the card that received it; as a data class, it
 * compares by these two fields.
 */
package brivanor.cardmanager.ui

import androidx.compose.runtime.internal.StabilityInferred
import com.torlanix.brivanor.v3.cardmanager.MemberCardItem
import java.math.BigDecimal

@StabilityInferred(parameters = 0)
data class ShowTransferPointSuccessPopup(
  val transferPoint: BigDecimal,
  val cardTransferTo: MemberCardItem,
)
