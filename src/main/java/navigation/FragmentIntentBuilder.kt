package navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torlanix.utils.FragmentLauncher

/** Opens a fragment full screen in the content holder, with the extras set as its arguments. */
class FragmentIntentBuilder private constructor(private val fragmentClass: Class<out Fragment>) {
    /** The fragment's arguments. */
    var bundle = Bundle()

    fun setExtras(bundle: Bundle) {
        this.bundle = bundle
    }

    /** Opens the fragment from [context]; nothing without one (e.g. a page already detached). */
    fun start(context: Context?) = context?.let { FragmentLauncher(fragmentClass, bundle).launch(it) }

    companion object {
        @JvmStatic
        fun create(fragmentClass: Class<out Fragment>) = FragmentIntentBuilder(fragmentClass)
    }
}
