package action

import android.view.View

/** Click listener that runs a no-argument action; [source] tells which screen set it up. */
class Function0ClickListener(private val action: () -> Unit, val source: Int) : View.OnClickListener {
    override fun onClick(v: View?) = action()
}
