/*
 * A clickable text span that runs the supplied callback when tapped and draws its text without an
 * underline.
 */
package app.customui

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class ClickableTextSpan(private val onClick: () -> Unit, private val underlined: Boolean) : ClickableSpan() {
    override fun onClick(widget: View): Unit = onClick.invoke()

    /*
     * 不顯示底線，需要時改用連結顏色
     */
    override fun updateDrawState(ds: TextPaint) {
        // Here the flag only switches to the fixed color; underline stays off either way.
        if (underlined) ds.color = Color.parseColor("#0279FF")
        ds.isUnderlineText = false
    }
}
