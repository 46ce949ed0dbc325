package spannable

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view showing several styled (possibly clickable) strings one after another. */
class SpannableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /** The notification channel whose system settings a tap on this text opens; null for the whole app. */
    var channelId: String? = null

    companion object {
        @JvmStatic
        fun setSpannableTexts(view: SpannableTextView, texts: List<SpannableString>) {
            view.movementMethod = LinkMovementMethod.getInstance()
            view.text = texts.fold(SpannableStringBuilder()) { b, s -> b.append(s) }
        }
    }
}
