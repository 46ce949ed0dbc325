/*
 * RxJava Consumer that hands each error to a SidebarLoadErrorHandler.
 */
package sidebar

import io.reactivex.functions.Consumer

class Function1ConsumerD(private val function: SidebarLoadErrorHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        function(t)
    }

}
