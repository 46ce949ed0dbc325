package navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torlanix.utils.FragmentLauncher

/** Opens a fragment full screen in the content holder, with the extras set as its arguments. */
class FragmentIntentBuilder private constructor(private val fragmentClass: Class<out Fragment>) {
    private var extras = Bundle()

    fun setExtras(bundle: Bundle) {
        extras = bundle
    }

    fun start(context: Context) = FragmentLauncher(fragmentClass, extras).launch(context)

    companion object {
        @JvmStatic
        fun create(fragmentClass: Class<out Fragment>) = FragmentIntentBuilder(fragmentClass)
    }
}
