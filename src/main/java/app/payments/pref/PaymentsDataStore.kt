package app.payments.pref

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The payments preferences file shared by the payment stores. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "payments")
