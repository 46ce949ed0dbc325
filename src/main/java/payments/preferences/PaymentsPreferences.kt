/*
 * Groups the server-type and publishable-key stores, both constructed on the context's
 * `dataStore`, so the read and write classes share one holder.
 */
package payments.preferences

import android.content.Context

import app.payments.pref.PublishableKeyStore
import app.payments.pref.ServerTypeStore
import app.payments.pref.dataStore

class PaymentsPreferences(context: Context) {
    val serverTypeStore = ServerTypeStore(context.dataStore)
    val publishableKeyStore = PublishableKeyStore(context.dataStore)
}
