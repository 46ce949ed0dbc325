/*
 * Click handler for an error popup: it always closes the popup, and also triggers the activity's
 * back navigation when the event's shouldGoBack flag is true.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.MemberBindCardFragment
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup

class DismissPopupAction2(
        private val result: ShowErrorMessageEvent,
        private val popup: NormalCustomPopup,
        private val fragment: MemberBindCardFragment
    ) : Function0<Unit> {
        override fun invoke() {
            // If shouldGoBack is true, dismiss popup and navigate back; otherwise just dismiss popup
            if (result.shouldGoBack) {
                popup.dismiss()
                // requireActivity throws if the fragment is no longer attached to an activity when
                // this runs.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                popup.dismiss()
            }
        }
    }
