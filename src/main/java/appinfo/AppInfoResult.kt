package appinfo

import com.torlanix.data.model.appmain.AnnouncementAction
import com.torlanix.data.model.appmain.ForceLogoutVersion

/** The launch announcements together with the app versions that force a logout. */
data class AppInfoResult(
    val announcementList: List<AnnouncementAction>,
    val forceLogoutList: List<ForceLogoutVersion>
)
