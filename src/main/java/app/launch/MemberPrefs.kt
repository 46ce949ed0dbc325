package app.launch

import com.torlanix.base.config.AppConfig2

/** The signed-in member's stored identity: the member code the member's calls are made with. */
class MemberPrefs {
    val memberCode: String get() = AppConfig2.getMemberId()
    val memberId: String get() = AppConfig2.getMemberId()
}
