/*
 * A function object that finds a view by id in the fragment's view, throwing if that view does not
 * exist yet.
 */
package app.util

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

class FragmentViewInitializer(
    private val fragment: Fragment,
    @IdRes private val viewId: Int
) : () -> Any? {

    override fun invoke(): View? {
        return fragment.requireView().findViewById(viewId)
    }
}
