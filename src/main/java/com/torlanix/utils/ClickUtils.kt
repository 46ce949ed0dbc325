package com.torlanix.utils

/** Whether taps are taken by the views that check it; a category list's banner row turns it on. */
object ClickUtils {
    var clickEnabled: Boolean = false
}
