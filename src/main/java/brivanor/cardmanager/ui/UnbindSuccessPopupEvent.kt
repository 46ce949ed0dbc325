package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.MemberCardItem

/** Asks the card list to show the unbind-success popup (offering the points of [card]). */
class UnbindSuccessPopupEvent(val card: MemberCardItem)
