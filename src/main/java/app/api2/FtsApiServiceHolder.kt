package app.api2

import androidx.compose.runtime.internal.StabilityInferred
import com.torlanix.retrofit.apiservice.FtsApiService

/**
 * Reading ftsApiService before assignment throws UninitializedPropertyAccessException.
 */
@StabilityInferred(parameters = 0)
object FtsApiServiceHolder {
    // Must be assigned before any FTS call is made.
    lateinit var ftsApiService: FtsApiService
}
