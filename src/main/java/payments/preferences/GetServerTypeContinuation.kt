/*
 * Suspends to read the saved server type from the preferences holder; the result may be null.
 */
package payments.preferences

import qq.ServerType

class GetServerTypeContinuation(private val prefs: PaymentsPreferences) {
    suspend fun run(): ServerType? = prefs.serverTypeStore.get()
}
