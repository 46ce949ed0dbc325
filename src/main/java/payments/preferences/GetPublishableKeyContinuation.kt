/*
 * Suspends to read the publishable key from the preferences holder; the result may be null.
 */
package payments.preferences

class GetPublishableKeyContinuation(private val prefs: PaymentsPreferences) {
    suspend fun run(): String? = prefs.publishableKeyStore.get()
}
