package launch

import android.view.View
import app.launch.ContentLayoutIds
import com.torlanix.WelcomePageActivity

/** The offline page's reconnect button: back to the welcome layout and loading again. */
class ReconnectListener(private val activity: WelcomePageActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.offlineView = null
        activity.setContentView(ContentLayoutIds.welcome_page)
        activity.startWelcomeFlow()
    }
}
