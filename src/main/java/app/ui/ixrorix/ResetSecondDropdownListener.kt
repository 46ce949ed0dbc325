/*
 * Collapses the fragment's second dropdown, passing null, whenever a DropdownLayout reset fires.
 */
package app.ui.ixrorix

import com.torlanix.ixrorix.IxroRixListFragment
import com.torlanix.ixrorix.order.DropdownLayout

class ResetSecondDropdownListener(private val fragment: IxroRixListFragment) :
    DropdownLayout.ResetListener {
    override fun onReset() {
        fragment.secondDropdown().collapse(null)
    }
}
