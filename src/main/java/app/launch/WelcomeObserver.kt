/*
 * Builds two LiveData observers: one runs the welcome page's start-up steps when the init check
 * emits, and one copies the refresh flag to a list fragment's swipe layout. Start-up first starts
 * the process lifecycle helper and attaches its observer to the app process lifecycle. It then
 * records a launch tracking id and finally posts the timeout task to the activity's handler.
 */
package app.launch

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import com.torlanix.WelcomePageActivity
import com.torlanix.ixrorix.IxroRixListFragment
import com.torlanix.utils.ProcessLifecycleHelper
import deeplink.IntentRepository
import preference.PreferenceProvider
import ads.tracking.AdTrackingStore

/**
 * Observer factories for the welcome page and the staff board list.
 */
object WelcomeObserver {
    fun createAppInitCheckObserver(activity: WelcomePageActivity): Observer<Unit> {
        return Observer { _ ->
            val lifecycleHelper = ProcessLifecycleHelper.getInstance(activity)
            lifecycleHelper.start()

            ProcessLifecycleOwner.get().lifecycle.addObserver(
                lifecycleHelper.lifecycleObserver,
            )

            val adTrackingStore = AdTrackingStore()
            adTrackingStore.preferences = PreferenceProvider.getPreference(activity)

            // Record where the launch came from: the intent's fr code, "direct" or "ref"
            val intent: Intent? = activity.intent
            when {
                // A tracked intent stores its fr code, or "direct" when that code is null or
                // empty, and this branch takes precedence over the referral check.
                IntentRepository.isTrackable(intent) -> {
                    val trackingFrCode =
                        intent?.getStringExtra("com.torlanix.welcomepageactivity.frcode")

                    if (trackingFrCode.isNullOrEmpty()) {
                        adTrackingStore.saveTrackingId("direct")
                    } else {
                        adTrackingStore.saveTrackingId(trackingFrCode)
                    }
                }

                intent?.extras?.getBoolean("com.torlanix.welcomepageactivity.from.ref", false) == true -> {
                    // A referral launch stores "ref" unless it is also marked as third-party pay,
                    // and any other launch stores no tracking id.
                    if (intent?.extras?.getBoolean("com.torlanix.welcomepageactivity.from.thirdpartypay", false) != true) {
                        adTrackingStore.saveTrackingId("ref")
                    }
                }
            }

            // Load content
            activity.handler.post(activity.timeoutTask)
        }
    }

    fun createRefreshingObserver(fragment: IxroRixListFragment): Observer<Boolean> {
        return Observer { isRefreshing ->
            fragment.swipeRefreshLayout?.isRefreshing = isRefreshing
        }
    }
}
