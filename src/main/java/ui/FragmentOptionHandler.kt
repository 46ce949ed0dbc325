/*
 * Opens a recommended brand's link through the side menu fragment, ignoring null or empty links.
 */
package ui

import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment

/** Opens a recommended brand's link. */
class FragmentOptionHandler(private val fragment: MultiLayerNavigationFragment) : (String?) -> Unit {
    override fun invoke(link: String?) {
        if (!link.isNullOrEmpty()) fragment.openLink(link)
    }
}
