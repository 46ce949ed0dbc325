/*
 * Holds a referee insert wrapper; toString labels it ShowEmployeeReferralCodeBindingPopup instead
 * of using the class name.
 */
package app.launch

import referee.RefereeInsertWrapper

data class ShowReferralBindingAction(val refereeInsertWrapper: RefereeInsertWrapper) {
    override fun toString(): String =
        "ShowEmployeeReferralCodeBindingPopup(refereeInsertWrapper=$refereeInsertWrapper)"
}
