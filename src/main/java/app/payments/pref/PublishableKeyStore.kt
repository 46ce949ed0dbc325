package app.payments.pref

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

/** Stores the payment SDK publishable key. */
class PublishableKeyStore(val dataStore: DataStore<Preferences>) {
    suspend fun get(): String? = dataStore.data.first()[PublishableKeys.PUBLISHABLE_KEY]

    suspend fun set(key: String) {
        dataStore.edit { it[PublishableKeys.PUBLISHABLE_KEY] = key }
    }
}
