package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.MemberCardItem

/** Asks the card list to show the unbind-success popup (naming [unboundCard] and its points). */
class UnbindSuccessPopupEvent(val unboundCard: MemberCardItem)
