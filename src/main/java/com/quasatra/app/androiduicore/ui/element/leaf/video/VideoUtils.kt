/*
 * Formats a millisecond duration as zero-padded minutes and seconds; null and zero both give 00 :
 * 00.
 */
package com.quasatra.app.androiduicore.ui.element.leaf.video

import java.util.concurrent.TimeUnit

/**
 * 扩展函数：将毫秒时间格式化为“分 : 秒”。
 */
fun Long?.formatMinSec(): String {
    return if (this == null || this == 0L) {
        "00 : 00"
    } else {
        val min = TimeUnit.MILLISECONDS.toMinutes(this)
        // Keeps only the seconds past whole minutes, so 125000 ms shows as 02 : 05.
        val sec = TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(this))
        String.format("%02d : %02d", min, sec)
    }
}
