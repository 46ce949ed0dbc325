/*
 * Activity extensions that register a lifecycle-bound back-press callback and look up a fragment
 * by its container id.
 */
package app.util

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation2.BackPressCallback

inline fun ComponentActivity.registerBackCallback(noinline onBackInvoked: BackPressCallback.() -> Unit) {
    onBackPressedDispatcher.addCallback(this, BackPressCallback(true, onBackPressedDispatcher, onBackInvoked))
}

fun Activity.findFragment(@IdRes id: Int): Fragment? {
    // Returns null for activities that are not a FragmentActivity.
    return (this as? FragmentActivity)?.supportFragmentManager?.findFragmentById(id)
}
