/*
 * Collapses the fragment's first dropdown, passing null, whenever a DropdownLayout reset fires.
 */
package app.ui.ixrorix

import com.torlanix.ixrorix.IxroRixListFragment
import com.torlanix.ixrorix.order.DropdownLayout

class ResetFirstDropdownListener(private val fragment: IxroRixListFragment) :
    DropdownLayout.ResetListener {
    override fun onReset() {
        fragment.firstDropdown().collapse(null)
    }
}
