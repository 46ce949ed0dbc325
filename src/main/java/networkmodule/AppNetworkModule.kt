package networkmodule

import android.app.Application
import com.torlanix.retrofit.TorlaNixApiClient

/** Network set-up: the API services are built against the configured hosts and handed to their holders. */
class AppNetworkModule : NetworkModule {
    override fun init(application: Application) {
        TorlaNixApiClient.installServices()
    }
}
