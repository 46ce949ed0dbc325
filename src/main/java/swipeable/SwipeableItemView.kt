package swipeable

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A list row whose content ([swipeableView]) can be swiped aside to show the delete label
 * ([deleteText]) lying under it.
 */
class SwipeableItemView(context: Context, deleteText: String, val swipeableView: View) : FrameLayout(context) {
    val deleteLabel = TextView(context).apply {
        text = deleteText
        gravity = Gravity.CENTER_VERTICAL or Gravity.END
        setPadding(0, 0, 48, 0)
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#E53935"))
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(deleteLabel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(swipeableView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
