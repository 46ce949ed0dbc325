/*
 * Value holder pairing bind and login flags with referee info.
 */
package navigation

import com.torlanix.data.model.referee.HasRefereeInfo

data class SidebarRefereeInfo(
    val isBindMan: Boolean,
    val isRequireLogin: Boolean,
    val refereeInfo: HasRefereeInfo
)
