/*
 * Copies the tab bar's measured height into the offset of all three dropdowns, once, just before
 * the next draw.
 */
package app.ui.ixrorix

import android.view.ViewTreeObserver
import com.torlanix.ixrorix.IxroRixListFragment

class DropdownOffsetPreDrawListener(private val fragment: IxroRixListFragment) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Removing itself first means each registration runs only once; by pre-draw the tab bar
        // has been measured.
        fragment.tabBarView().viewTreeObserver.removeOnPreDrawListener(this)

        val height = fragment.tabBarView().measuredHeight

        fragment.firstDropdown().offset = height
        fragment.secondDropdown().offset = height
        fragment.thirdDropdown().offset = height

        return true
    }
}
