package loginstate

import app.launch.GuidHelper
import appcore.UserPreferences

/** The visitor's state the login tracking reports: its unique visitor id is the app's GUID, made on first use and kept. */
class LoginStateManager private constructor() {
    fun getUniqueVisitorId(): String = GuidHelper().getGUID(UserPreferences.KEY_GUID)

    companion object {
        private val INSTANCE = LoginStateManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
