/*
 * Saves a server type by running the store's set function inside DataStore's `edit` block, so the
 * mutable preferences change atomically in one transaction.
 */
package payments.preferences

import androidx.datastore.preferences.core.edit

import qq.ServerType

import app.payments.pref.ServerTypeStoreSetFunction

class SetServerTypeContinuation(
    private val prefs: PaymentsPreferences,
    private val type: ServerType
) {
    suspend fun run() {
        prefs.serverTypeStore.dataStore.edit { ServerTypeStoreSetFunction(type, null).invoke(it, null) }
    }
}
