package gifts

import android.widget.FrameLayout

/**
 * What a screen's host lets the screen change: a CMS page's floating toolbox, where a bottom sheet
 * is laid out over the host, and whether the host's back press is taken.
 */
interface GiftSelectorActions {
    fun hideToolbox() {}

    /** Where a bottom sheet is laid out over the host; null keeps the whole content. */
    fun getDialogLayoutParams(): FrameLayout.LayoutParams? = null

    /** True when the back press was handled. */
    fun onBackPressed(): Boolean = false
}
