/*
 * Both register methods make the same repository call with the same app id and token, and differ
 * only in the final flag.
 */
package push

import android.content.Context
import welcomepage.CyleTixActions

/** Registers this install's push token with the shop. */
class PushRegistrar(context: Context) {
    private val repository = CyleTixActions(context)

    suspend fun registerWithFcm(appId: String, token: String) = repository.registerPushToken(appId, token, true)

    suspend fun registerWithoutFcm(appId: String, token: String) = repository.registerPushToken(appId, token, false)
}
