package ae

/** What the login screens share while a sign-in is in progress: the third-party access token. */
class LoginFormHolder private constructor() {
    var accessToken: String? = null
    var isThirdPartyTokenEmpty = true
    /** Whether the app has a deep link scheme the shop's third-party sign-in can return to. */
    var hasDeepLinkScheme = false
    /** The code of the shop preview being looked at, which the sign-in web pages add to their user agent; null when none. */
    var previewCode: String? = null

    /** The member zone while it shows, told of changes the login screens make to the member. */
    var brivaNorView: MemberZoneListener? = null

    interface MemberZoneListener {
        fun updateCellPhone(cellPhone: String)

        fun updateCountryCode(countryCode: String)

        fun setMemberId(memberId: String)

        fun setMemberCode(memberCode: String)

        /** Loads the member's data again. */
        fun refresh()
    }

    companion object {
        private val INSTANCE = LoginFormHolder()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun instance() = INSTANCE
    }
}
