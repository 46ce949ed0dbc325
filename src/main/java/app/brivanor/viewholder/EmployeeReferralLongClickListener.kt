/*
 * On a long press, shows a referral-code popup with the referee's name, code and scan-code URL,
 * using the owner's context as the host activity.
 */
package app.brivanor.viewholder

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torlanix.referee.EmployeeReferralCodePopup
import memberdata.EmployeeReferralData

class EmployeeReferralLongClickListener(
    private val owner: ComposeNodeEmitter,
    private val item: EmployeeReferralData,
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val activity = owner.context
        // If the context is not a FragmentActivity, there is no fragment manager, so no popup is
        // shown.
        if (activity is FragmentActivity) {
            val manager = activity.supportFragmentManager

            val info = item.info
            EmployeeReferralCodePopup.newInstance(
                info.refereeName,
                info.refereeCode,
                info.scanCodeUrl,
            ).show(manager, "EmployeeReferralCodePopup")
        }
        // Returning true consumes the long press even when no popup appeared, so no ordinary click
        // follows it.
        return true
    }
}
