/*
 * Casts its argument to Boolean and shows or hides the activity's progress indicator to match; any
 * non-Boolean argument throws.
 */
package brivanor.cardmanager.ui

import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity

class BooleanLoadingLambda(
    private val activity: MemberCardManagerActivity
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val show = p1 as Boolean
        activity.setProgressVisible(show)
    }
}
