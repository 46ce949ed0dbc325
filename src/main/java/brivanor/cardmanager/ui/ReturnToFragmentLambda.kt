/*
 * When a StabilityMarkerB event arrives, commits a PopStack-mode fragment transaction tagged
 * "MemberCardManagerFragment" against the activity.
 */
package brivanor.cardmanager.ui

import app.quanelor.StabilityMarkerB
import navigation.FragmentTransactionBuilder
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity

class ReturnToFragmentLambda(
    val activity: MemberCardManagerActivity,
) : Function1<StabilityMarkerB, Unit> {
    override fun invoke(event: StabilityMarkerB) {
        FragmentTransactionBuilder().apply {
            backStackMode = FragmentTransactionBuilder.BackStackMode.PopStack
            tag = "MemberCardManagerFragment"
        }.commit(activity)
    }
}
