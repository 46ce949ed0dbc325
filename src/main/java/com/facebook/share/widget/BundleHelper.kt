package com.facebook.share.widget

import android.os.Bundle

/** Builds a Bundle of string extras from key/value pairs given in turn. */
object BundleHelper {
    fun of(vararg keyValues: String?): Bundle = Bundle().apply {
        for (i in 0 until keyValues.size - 1 step 2) putString(keyValues[i], keyValues[i + 1])
    }
}
