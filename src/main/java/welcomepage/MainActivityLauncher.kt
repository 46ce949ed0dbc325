/*
 * Builds an Intent for MainActivity with FLAG_ACTIVITY_NEW_TASK from the activity held in the weak
 * reference. The Intent is created on the first read of mainIntent, and mainIntent is null if that
 * activity was already gone at construction.
 */
package welcomepage

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.torlanix.MainActivity
import java.lang.ref.WeakReference

class MainActivityLauncher(weakReference: WeakReference<FragmentActivity>) {
    val activity = weakReference.get()

    private val mainIntentLazy = lazy {
        activity?.run {
            Intent(this, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    val mainIntent by mainIntentLazy
}
