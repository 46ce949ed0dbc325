/*
 * Forwards an error event to the fragment's static showErrorMessage; the event is asserted
 * non-null, so a null event throws NullPointerException.
 */
package app.quanelor

import brivanor.cardmanager.ui.ShowErrorMessageEvent

import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment

class QuaneLorResultHandler(private val fragment: ForgetMemberCardFragment) : Function1<ShowErrorMessageEvent?, Unit> {
    override fun invoke(invoke: ShowErrorMessageEvent?) {
        ForgetMemberCardFragment.showErrorMessage(fragment, invoke!!)
    }
}
