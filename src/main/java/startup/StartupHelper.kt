package startup

import androidx.lifecycle.withStarted
import com.torlanix.WelcomePageActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts the welcome page's loading in [scope] once the activity has started (onCreate has set up
 * its view model by then); [job] is that work, cancelled when the offline page shows.
 */
class StartupHelper(private val activity: WelcomePageActivity, private val scope: CoroutineScope) {
    var job: Job? = null

    fun start() {
        job = scope.launch { activity.withStarted { activity.startWelcomeFlow() } }
    }
}
