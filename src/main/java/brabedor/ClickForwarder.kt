/*
 * Lets a click on any view run target.performClick(), so the target's own click handling fires.
 */
package brabedor

import android.view.View

class ClickForwarder(private val target: AddOnsProductCardView) : View.OnClickListener {
    override fun onClick(v: View) {
        target.performClick()
    }
}
