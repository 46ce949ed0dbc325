package app.member

import io.reactivex.functions.Consumer

/**
 * Adapts a one-parameter function to a [Consumer].
 *
 * @param function The function to adapt.
 */
internal class Function1Consumer<T>(
    private val function: (T) -> Unit
) : Consumer<T> {

    /**
     * Any exception thrown by the function propagates to the RxJava caller.
     */
    override fun accept(t: T) = function(t)
}
