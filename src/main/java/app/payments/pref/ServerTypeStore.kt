package app.payments.pref

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.payments.model.ServerType2
import kotlinx.coroutines.flow.first

/** Stores the payment server type by its enum name. */
class ServerTypeStore(val dataStore: DataStore<Preferences>) {
    suspend fun get(): ServerType2? =
        dataStore.data.first()[ServerTypeKeys.SERVER_TYPE_KEY]?.let { name -> ServerType2.values().firstOrNull { it.name == name } }

    suspend fun set(type: ServerType2) {
        dataStore.edit { it[ServerTypeKeys.SERVER_TYPE_KEY] = type.name }
    }
}
