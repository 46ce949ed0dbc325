package account

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.ids.IdManager
import com.torlanix.base.config.AppConfig2

/**
 * The device details a login sends along: the install's id and the Android id, and the device
 * model and system version ([load] reads them); and the shop, member and session it runs with.
 */
class AccountSession(private val context: Context) {
    private var primaryId: String? = null
    private var secondaryId: String? = null

    fun load(): AccountSession = apply {
        primaryId = IdManager(context).deviceId()
        secondaryId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun primaryId(): String? = primaryId

    fun secondaryId(): String? = secondaryId

    fun primaryText(): String = Build.MODEL ?: ""

    fun secondaryText(): String = Build.VERSION.RELEASE ?: ""

    fun shopId(): Int = AppConfig2.getShopId()

    /** The logged-in member, or null before a login. */
    fun memberSysNo(): String? = AppConfig2.getMemberId().ifEmpty { null }

    /** The app's session token with the shop, and its kind; null while it has none. */
    fun token(): String? = AppConfig2.sessionToken.ifEmpty { null }

    fun tokenType(): String? = token()?.let { "SessionToken" }
}
