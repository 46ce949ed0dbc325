/*
 * Event value that holds the card which was just unbound.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.MemberCardItem

internal data class ShowMemberCardUnbindSuccessPopup(val unboundCard: MemberCardItem)
