/*
 * Refreshes the held activity whenever a StabilityMarkerA event arrives and ignores the event's
 * contents.
 */
package brivanor.cardmanager.ui

import app.quanelor.StabilityMarkerA
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity

class ActivityRefreshLambda(
    val activity: MemberCardManagerActivity,
) : Function1<StabilityMarkerA, Unit> {
    override fun invoke(event: StabilityMarkerA) {
        activity.refresh()
    }
}
