package baseviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A vertical list of views, each under the one before. */
open class DrawableRes2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
