/*
 * Ignores the chosen setting and always routes to the member bind-card fragment. It adds the
 * fragment to the content_frame container and applies the stack configurer before navigating from
 * the fragment's context.
 */
package brivanor.cardmanager.ui

import app.launch.R
import app.router.generated.FragmentInfoAdder
import com.torlanix.data.model.brivanor.MembershipCardOperationSettings
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.nineyirouter.RouteFactory

class OperationSettingClickHandler(private val fragment: MemberCardManagerFragment) : (MembershipCardOperationSettings.OperationSetting) -> Unit {
    override fun invoke(setting: MembershipCardOperationSettings.OperationSetting) {
        RouteFactory.build("com.torlanix.base.router.args.MemberBindCardFragment").apply {
            configure(FragmentInfoAdder(R.id.content_frame))
            configure(StackInfoConfigurer.instance)
            navigate(fragment.context, null)
        }
    }
}
