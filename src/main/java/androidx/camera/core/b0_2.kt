package androidx.camera.core

import com.torlanix.WelcomePageActivity
import java.lang.ref.WeakReference
import welcomepage.MainActivityLauncher

/** Deferred step [a] on [b]; step 2 leaves the welcome page for the main screen, carrying the launch link. */
@Suppress("ClassName")
class b0_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        if (a != 2) return
        val activity = b as WelcomePageActivity
        val intent = MainActivityLauncher(WeakReference(activity)).mainIntent ?: return
        activity.intent?.let { launch ->
            intent.data = launch.data
            launch.extras?.let { intent.putExtras(it) }
        }
        activity.viewModel.pendingUri?.let { intent.data = it }
        activity.startActivity(intent)
        activity.finish()
    }
}
