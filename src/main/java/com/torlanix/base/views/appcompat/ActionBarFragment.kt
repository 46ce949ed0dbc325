package com.torlanix.base.views.appcompat

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.util.CrashLogger
import app.view.util.ElevationMode

/** Base fragment of screens shown under the host activity's action bar: sets its title and reports the screen name. */
open class ActionBarFragment : Fragment() {

    fun setActionBarTitle(title: CharSequence?) {
        (activity as? AppCompatActivity)?.supportActionBar?.title = title
    }

    fun setActionBarTitle(@StringRes titleRes: Int) {
        setActionBarTitle(getString(titleRes))
    }

    fun setActionBar(title: CharSequence?) = setActionBarTitle(title)

    fun setActionBarTitleRes(@StringRes titleRes: Int) = setActionBarTitle(titleRes)

    fun trackScreenName(screenName: String) {
        CrashLogger.getInstance().logScreenName(screenName, null)
    }

    fun sendScreenName(screenName: String) = trackScreenName(screenName)

    /** How high the action bar sits above this page; applied when the page shows. */
    open fun getPageLevel(): ElevationMode = getElevationLevel()

    /** The same as [getPageLevel], under the name other pages give it. */
    open fun getElevationLevel(): ElevationMode = ElevationMode.DontChange

    override fun onResume() {
        super.onResume()
        val level = getPageLevel()
        if (level != ElevationMode.DontChange) (activity as? AppCompatActivity)?.supportActionBar?.elevation = level.elevation(resources.displayMetrics.density)
    }
}
