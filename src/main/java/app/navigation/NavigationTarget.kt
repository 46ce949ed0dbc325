package app.navigation

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** What a resolved link does for the page that met it: open a screen, hand it to an app, or reload. */
interface NavigationTarget {
    fun handleUrl(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String)
}
