/*
 * Saves a publishable key by running the set function inside DataStore's `edit`, which applies the
 * change to the mutable preferences as one transaction.
 */
package payments.preferences

import androidx.datastore.preferences.core.edit

import app.payments.pref.PublishableKeySetFunction

class SetPublishableKeyContinuation(
    private val prefs: PaymentsPreferences,
    private val key: String
) {
    suspend fun run() {
        prefs.publishableKeyStore.dataStore.edit { PublishableKeySetFunction(key, null).invoke(it, null) }
    }
}
