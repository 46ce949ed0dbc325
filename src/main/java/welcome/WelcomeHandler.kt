package welcome

import java.lang.ref.WeakReference
import welcomepage.MainActivityLauncher

/** The offline page's member barcode button: opens the main screen asking it to show the member barcode. */
class WelcomeHandler {
    fun handle(activity: androidx.fragment.app.FragmentActivity) {
        val intent = MainActivityLauncher(WeakReference(activity)).mainIntent ?: return
        activity.startActivity(intent.putExtra(EXTRA_OPEN_SELRI_NOR, true))
    }

    companion object {
        const val EXTRA_OPEN_SELRI_NOR = "com.torlanix.welcomepage.open.selrinor"
    }
}
