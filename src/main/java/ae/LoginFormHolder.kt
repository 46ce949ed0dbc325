package ae

/** What the login screens share while a sign-in is in progress: the third-party access token. */
class LoginFormHolder private constructor() {
    var accessToken: String? = null
    var isThirdPartyTokenEmpty = true

    companion object {
        private val INSTANCE = LoginFormHolder()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
