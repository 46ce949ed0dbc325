/*
 * Holds a popup ad wrapper; toString labels it ShowAd.
 */
package app.launch

import com.torlanix.popupad.PopupAdWrapper

data class ShowAdAction(val popupAdWrapper: PopupAdWrapper) {
    override fun toString(): String = "ShowAd(popupAdWrapper=$popupAdWrapper)"
}
