/*
 * Handles a referee-info result for the navigation page. When a referee is already set, it shows a
 * dialog that describes that referee. Otherwise it goes to the location referee list. It is a
 * function object, so it can be passed wherever an (IsHasRefereeInfo?) -> Unit callback is
 * expected, and all of its UI work goes through the held fragment.
 */
package navigation

import app.launch.StringIds
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.router.args.LocationRefereeListFragmentArgs
import com.torlanix.data.model.referee.HasRefereeInfo
import com.torlanix.data.model.referee.IsHasRefereeInfo
import com.torlanix.navigationpage.NavigationPageFragment
import com.torlanix.utils.DialogUtils
import com.torlanix.nineyirouter.Router
import util.StringUtils

internal class RefereeInfoConsumer(
    val fragment: NavigationPageFragment
) : (IsHasRefereeInfo?) -> Unit {
    override fun invoke(info: IsHasRefereeInfo?) {
        // A null info throws here because of the !! operator.
        if (info!!.data.isHasRefereeMan) {
            val data: HasRefereeInfo = info.data
            var title = AppConfig2.instance.refereeTitle
            // If StringUtils reports the configured title as null or empty, the title falls back
            // to the referee string resource.
            if (StringUtils.isNullOrEmpty(title)) {
                title = fragment.getString(StringIds.referee)
            }
            // A null location name gives no message and so no dialog. Otherwise the template
            // depends on how the referee was bound, and the location name and referee name are
            // filled in.
            val msg = data.locationName?.let {
                if (data.isRefereeManBindFromGuid) {
                    String.format(
                        fragment.getString(StringIds.setting_referee_msg4), it,
                        data.name
                    )
                } else {
                    String.format(
                        fragment.getString(StringIds.setting_referee_msg2), it,
                        data.name
                    )
                }
            }
            msg?.let {
                DialogUtils.showDialog(
                    fragment.context, RefereeDialogListener(), null, title, it, null,
                    null
                )
            }
        } else {
            // The wallet-selected flag reaches the list screen inside the args bundle.
            Router.build(
                "com.torlanix.base.router.args.LocationRefereeListFragment",
                LocationRefereeListFragmentArgs(fragment.isWalletSelected).toBundle(),
                4
            ).navigate(fragment.context, null)
        }
    }
}
