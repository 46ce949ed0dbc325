/*
 * Supplies a gesture listener that consumes scroll gestures and leaves every other callback at the
 * SimpleOnGestureListener defaults.
 */
package gesture

import android.view.GestureDetector
import android.view.MotionEvent

// onScroll 一律回傳 true，表示捲動事件已被處理
class NoScrollGestureListener : GestureDetector.SimpleOnGestureListener() {
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float,
    ): Boolean = true
}
