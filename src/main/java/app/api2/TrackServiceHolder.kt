/*
 * Holds the shared TrackService, and reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package app.api2

import com.torlanix.retrofit.apiservice.TrackService

object TrackServiceHolder {
    lateinit var trackService: TrackService
}
