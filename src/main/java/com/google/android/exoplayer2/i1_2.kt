package com.google.android.exoplayer2

import android.os.Bundle
import androidx.core.os.bundleOf

/** Route arguments built from key/value pairs; none gives an empty bundle. */
class i1_2 {
    companion object {
        @JvmStatic
        fun a(pairs: Array<out Pair<String, Any?>>?): Bundle = if (pairs == null) Bundle() else bundleOf(*pairs)
    }
}
