/*
 * Passes each ShowProgressbarEvent's shouldShow flag to MemberCardManagerActivity.showProgressBar,
 * which shows or hides progress on the held activity.
 */
package brivanor.cardmanager.ui

import app.quanelor.ShowProgressbarEvent
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity

class ActivityLoadingLambda(
    val activity: MemberCardManagerActivity,
) : Function1<ShowProgressbarEvent, Unit> {
    override fun invoke(event: ShowProgressbarEvent) {
        val show = event.shouldShow
        MemberCardManagerActivity.showProgressBar(activity, show)
    }
}
