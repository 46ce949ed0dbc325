/*
 * A white RelativeLayout that inflates its header layout into itself, adds 16dp padding on the
 * left and right, and exposes four TextViews from that layout.
 */
package brivanor.setting

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import app.view.util.DensityUtils
import app.launch.ContentLayoutIds
import app.launch.ResourceIds
import res.ColorRes
import app.util.viewLazy

class MemberCardSettingHeader(context: Context) : RelativeLayout(context, null, 0) {

    /**
     * These are looked up through viewLazy with this view as the root, and their ids come from the
     * layout inflated in init.
     */
    val locationMemberBelowText: TextView by viewLazy(ResourceIds.member_has_locationmember_below_text, this)
    val registrationFlowTitle: TextView by viewLazy(ResourceIds.registration_flow_text, this)
    val mWrittenInfoAlone: TextView by viewLazy(ResourceIds.member_writen_info_alone, this)
    val hasLocationMemberText: TextView by viewLazy(ResourceIds.member_has_locationmember, this)

    init {
        // Passing true for attachToRoot adds the inflated children straight into this view.
        LayoutInflater.from(context).inflate(ContentLayoutIds.membercard_settingcard_header, this, true)
        setBackgroundColor(context.getColor(ColorRes.cms_color_white))
        val horizontalPadding = DensityUtils.dpToPx(16.0f, resources.displayMetrics)
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
    }
}
