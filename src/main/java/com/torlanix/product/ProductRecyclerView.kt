package com.torlanix.product

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The first screen's list. It keeps how far it has scrolled ([computedScrollY]) and the height
 * of its picture pager, also after the pager row is recycled ([viewPagerCacheHeight]).
 */
class ProductRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    /** Told of each scroll: how far the list has scrolled in all, and by how much now. */
    interface ScrollListener {
        fun onScrolled(recyclerView: RecyclerView, scrollY: Int, dy: Int)
    }

    var computedScrollY = 0

    var viewPagerCacheHeight = 0
        private set

    var viewPagerHeight = 0
        set(value) {
            field = value
            if (value > 0) viewPagerCacheHeight = value
        }

    /** The first screen's listeners of the list's rows. */
    val listeners: MutableList<Any> = ArrayList()
}
