package clicklistener

import android.view.View

/** A tap on a card's picture, taken as a tap on [card] itself; [kind] is the card's code for its picture. */
class ImageClickListener(private val card: View, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        card.performClick()
    }
}
