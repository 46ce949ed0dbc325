package layout

import android.view.ViewGroup

/** A view that animates a change of its layout: [layoutChange] runs within a transition of [beginGroup], ended on [endGroup]. */
interface ResultCallbackHolder {
    fun changeLayout(layoutChange: () -> Unit, endGroup: ViewGroup?, beginGroup: ViewGroup?)
}
