/*
 * Adapts two kinds of filter to java.util.function.Predicate: when a is 0, b is cast to a set of
 * SplitInfo and passed with the input, cast to Activity, to EmbeddingAdapter.a; otherwise b is
 * invoked as a one-argument Boolean function.
 */
package androidx.window.embedding

import android.app.Activity
import java.util.function.Predicate

class b_2(b: Any, a: Int) : Predicate<Any?> {
    @JvmField
    val a: Int = a

    @JvmField
    val b: Any = b

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any?): Boolean {
        return if (a == SPLIT_INFO_FILTER) {
            EmbeddingAdapter.a(b as Set<SplitInfo>, t as Activity)
        } else {
            (b as (Any?) -> Boolean).invoke(t)
        }
    }

    private companion object {
        private const val SPLIT_INFO_FILTER = 0
    }
}
