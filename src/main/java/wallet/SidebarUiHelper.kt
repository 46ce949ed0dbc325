package wallet

import androidx.fragment.app.Fragment
import app.wallet.ActionReducer
import app.wallet.ActivityLifecycleDelegate

/** Gives a side menu page its wallet, built for its activity (the disabled wallet where none is set up). */
class SidebarUiHelper(private val fragment: Fragment) {
    fun create(): ActionReducer = ActivityLifecycleDelegate(fragment.requireActivity()).provideReducer()
}
