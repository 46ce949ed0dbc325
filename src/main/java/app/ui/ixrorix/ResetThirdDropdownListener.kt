/*
 * Collapses the fragment's third dropdown, passing null, whenever a DropdownLayout reset fires.
 */
package app.ui.ixrorix

import com.torlanix.ixrorix.IxroRixListFragment
import com.torlanix.ixrorix.order.DropdownLayout

class ResetThirdDropdownListener(private val fragment: IxroRixListFragment) :
    DropdownLayout.ResetListener {
    override fun onReset() {
        fragment.thirdDropdown().collapse(null)
    }
}
