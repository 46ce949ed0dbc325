package ae

/** What the login screens share while a sign-in is in progress: the third-party access token. */
class LoginFormHolder private constructor() {
    var accessToken: String? = null
    var isThirdPartyTokenEmpty = true

    /** The member zone while it shows, told of changes the login screens make to the member. */
    var brivaNorView: MemberZoneListener? = null

    interface MemberZoneListener {
        fun updateCellPhone(cellPhone: String)

        fun updateCountryCode(countryCode: String)
    }

    companion object {
        private val INSTANCE = LoginFormHolder()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun instance() = INSTANCE
    }
}
