package com.torlanix.base.views.appcompat

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.util.CrashLogger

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
}
