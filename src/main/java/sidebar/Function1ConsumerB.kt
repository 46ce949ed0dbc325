/*
 * RxJava Consumer that hands each error to a RefereeToggleErrorHandler.
 */
package sidebar

import io.reactivex.functions.Consumer

class Function1ConsumerB(private val function: RefereeToggleErrorHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        function(t)
    }

}
