package app.member

import java.util.Comparator

/** A [Comparator] based on a two-parameter function. */
internal class Function2Comparator<T>(private val comparatorFun: (T, T) -> Int) : Comparator<T> {
    /**
     * Delegates directly, so the function must keep the Comparator contract.
     */
    override fun compare(a: T, b: T) = comparatorFun(a, b)
}
