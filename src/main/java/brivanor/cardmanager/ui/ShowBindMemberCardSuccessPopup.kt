/*
 * Carries the most recently bound card; equality and copies compare by that card.
 */
package brivanor.cardmanager.ui

import androidx.compose.runtime.internal.StabilityInferred
import com.torlanix.brivanor.v3.cardmanager.MemberCardItem

@StabilityInferred(parameters = 0)
data class ShowBindMemberCardSuccessPopup(
    val lastBoundCard: MemberCardItem
)
