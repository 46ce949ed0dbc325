/*
 * Combines the announcement list and the forced-logout version list into one app-info result,
 * passing them in that argument order.
 */
package app.launch

import com.torlanix.data.model.appmain.AnnouncementAction
import com.torlanix.data.model.appmain.ForceLogoutVersion

/** Pairs the two list outputs into a single result. */
object AnnouncementPairMapper
    : (List<AnnouncementAction>, List<ForceLogoutVersion>) -> appinfo.AppInfoResult {
    override fun invoke(
        announcementList: List<AnnouncementAction>,
        forceLogoutList: List<ForceLogoutVersion>
    ): appinfo.AppInfoResult {
        return appinfo.AppInfoResult(
            announcementList,
            forceLogoutList
        )
    }
}
