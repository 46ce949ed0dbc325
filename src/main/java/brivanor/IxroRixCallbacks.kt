package brivanor

import androidx.activity.result.ActivityResultCallback
import com.torlanix.ixrorix.IxroRixListFragment
import com.torlanix.ixrorix.order.DropdownLayout

/**
 * Shared callback: [target] is a [FragmentHolder] for boolean activity results
 * and a [IxroRixListFragment] for the dropdown filter reset.
 */
internal class IxroRixCallbacks(
    private val target: Any,
) : ActivityResultCallback<Any?>,
    DropdownLayout.OnFilterResetListener {
    /**
     * Only a true result triggers a reload; false leaves the holder as it is.
     */
    override fun onActivityResult(result: Any?) {
        // Throws ClassCastException if this instance was built around a target that is not a
        // FragmentHolder.
        val holder = target as FragmentHolder
        if (result as Boolean) {
            holder.reload()
        }
    }

    override fun onFilterReset() {
        // Throws ClassCastException unless the target is a IxroRixListFragment.
        val fragment = target as IxroRixListFragment
        // Passing null clears the current filter.
        fragment.filterViewModel().setFilter(null)
    }
}
