package app.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Base of the app's compound views: a frame that a view inflates its layout into. */
open class BaseView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
