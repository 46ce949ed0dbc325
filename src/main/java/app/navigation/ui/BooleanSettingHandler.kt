package app.navigation.ui

import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment
import settings.SettingsStore

// Stores the received flag through a SettingsStore on the application context.
class BooleanSettingHandler(
    val fragment: MultiLayerNavigationFragment,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Uses the application context so the store outlives the fragment; throws if the fragment
        // is not attached.
        val settingsStore = SettingsStore(fragment.requireContext().applicationContext)
        settingsStore.setEnabled(value)
    }
}
