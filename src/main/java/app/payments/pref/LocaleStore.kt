package app.payments.pref

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.payments.model.LocaleHolder
import kotlinx.coroutines.flow.first

/** Stores the locale used by the payment SDK. */
class LocaleStore(val dataStore: DataStore<Preferences>) {
    suspend fun get(): LocaleHolder? = dataStore.data.first()[LocaleKeys.LOCALE_KEY]?.let { LocaleHolder(it) }

    suspend fun set(locale: LocaleHolder) {
        dataStore.edit { it[LocaleKeys.LOCALE_KEY] = locale.value }
    }
}
