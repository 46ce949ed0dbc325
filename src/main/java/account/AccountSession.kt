package account

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.ids.IdManager

/**
 * The device details a login sends along: the install's id and the Android id, and the device
 * model and system version. [load] reads them.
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
}
