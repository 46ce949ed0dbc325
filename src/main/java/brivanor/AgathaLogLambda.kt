/*
 * Passes an API error event's status, URL, method, body and error code to Agatha's logApiError
 * under the default key.
 */
package brivanor

import com.torlanix.base.agatha.Agatha
import logging2.ApiErrorEvent

internal class AgathaLogLambda(
    private val parent: ImagePickerHost,
) : Function1<ApiErrorEvent, Unit> {
    override fun invoke(event: ApiErrorEvent) {
        // Exceptions from the Agatha lookup or the logging call are swallowed, so the caller never
        // sees them.
        try {
            Agatha.getInstance(Agatha.defaultKey, parent.context)
                .logApiError(
                    event.responseStatus,
                    event.url,
                    event.method,
                    event.responseBody,
                    event.errorCode,
                )
        } catch (e: Exception) {
        }
    }
}
