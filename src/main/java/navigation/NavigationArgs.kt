/*
 * Mutable holder for a navigation target name, bundle and position.
 */
package navigation

import android.os.Bundle

class NavigationArgs {
    var navigateName: String? = null
    var bundle: Bundle? = null
    var position = 0
}
