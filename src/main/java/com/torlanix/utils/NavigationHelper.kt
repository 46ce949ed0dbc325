package com.torlanix.utils

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Routes to a fragment opened as a full screen by its class. */
object NavigationHelper {
    fun createFragmentRoute(fragmentClass: Class<out Fragment>, arguments: Bundle) = FragmentLauncher(fragmentClass, arguments)
}
