package com.torlanix.module.promotion.ui.v3

import android.content.Context
import android.widget.TextView

/** Header of the SydaZa page: the promotion title and, for a timed promotion, its countdown. */
class PromotionHeaderView(context: Context) : TextView(context) {
    /** Counts down to [endTime] (epoch millis) and shows the time left; [onEnd] runs once at zero. */
    inner class CountdownTimer(private val endTime: Long, private val onEnd: () -> Unit) {
        private var ended = false

        fun tick() {
            val left = (endTime - System.currentTimeMillis()).coerceAtLeast(0) / 1000
            text = String.format("%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60)
            if (left == 0L && !ended) {
                ended = true
                onEnd()
            }
        }
    }

    var countdownTimer: CountdownTimer? = null
}
