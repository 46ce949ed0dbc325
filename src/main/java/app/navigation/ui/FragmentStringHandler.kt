/*
 * Link callback bound to one fragment.
 */
package app.navigation.ui

import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment

// Forwards a non-empty link to the fragment.
class FragmentStringHandler(
    val fragment: MultiLayerNavigationFragment,
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        // Null and empty strings are dropped, so openLink never receives them.
        if (value != null && value.isNotEmpty()) {
            fragment.openLink(value)
        }
    }
}
