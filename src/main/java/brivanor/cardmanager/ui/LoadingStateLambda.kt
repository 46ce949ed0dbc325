/*
 * Casts its argument to ProgressBarEvent and passes its shouldShow flag to the activity's progress
 * indicator.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity

class LoadingStateLambda(
    private val activity: MemberCardManagerActivity
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val show = (p1 as ProgressBarEvent).shouldShow
        activity.setProgressVisible(show)
    }
}
