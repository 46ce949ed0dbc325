package com.torlanix.utils

/** What the side menu does for its rows that lead nowhere (section titles and messages): it stays as it is. */
object SidebarHelper {
    @JvmStatic
    fun onNonNavigation() = Unit
}
