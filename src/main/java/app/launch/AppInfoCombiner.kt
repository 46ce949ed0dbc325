package app.launch

import appinfo.AppInfoResult
import com.torlanix.data.model.appmain.AnnouncementAction
import com.torlanix.data.model.appmain.ForceLogoutVersion

/** Zips the announcement list and the forced-logout version list into one result. */
class AppInfoCombiner : (Any, Any) -> AppInfoResult {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(announcements: Any, forceLogoutVersions: Any): AppInfoResult =
        AnnouncementPairMapper(announcements as List<AnnouncementAction>, forceLogoutVersions as List<ForceLogoutVersion>)
}
