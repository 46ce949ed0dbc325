package brivanor.cardmanager.ui

import app.quanelor.StabilityMarkerB
import app.navigation.FragmentTransactionBuilder
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity

class ReturnToFragmentLambda(
    val activity: MemberCardManagerActivity,
) : Function1<StabilityMarkerB, Unit> {
    /**
     * Pops the back stack to the entry tagged "MemberCardManagerFragment"; the tag must match the
     * one used when that fragment was added.
     */
    override fun invoke(event: StabilityMarkerB) {
        FragmentTransactionBuilder().apply {
            type = FragmentTransactionBuilder.Type.PopStack
            tag = "MemberCardManagerFragment"
        }.commit(activity)
    }
}
