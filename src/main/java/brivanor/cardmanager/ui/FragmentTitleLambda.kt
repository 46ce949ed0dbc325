/*
 * Shows the transfer-success title string as a toast on the fragment whenever a StabilityMarker4
 * event arrives; the event itself is not used.
 */
package brivanor.cardmanager.ui

import app.launch.StringIds
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment

internal class FragmentTitleLambda(
    val fragment: MemberCardManagerFragment,
) : Function1<StabilityMarker4, Unit> {
    override fun invoke(event: StabilityMarker4) {
        fragment.showToast(StringIds.member_card_manager_transfer_point_success_title)
    }
}
