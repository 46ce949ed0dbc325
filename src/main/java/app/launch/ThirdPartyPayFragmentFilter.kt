package app.launch

import androidx.fragment.app.Fragment
import ui.ContentFragment

/** Checks whether the fragment is a [ContentFragment]. */
object ThirdPartyPayFragmentFilter : (Any?) -> Boolean {
    override fun invoke(fragment: Any?) =
        (fragment as Fragment?) is ContentFragment
}
