/*
 * RxJava Consumer that hands each Unit signal to a SidebarLoadCompleteHandler.
 */
package sidebar

import io.reactivex.functions.Consumer

class Function1ConsumerE(private val function: SidebarLoadCompleteHandler) : Consumer<Unit> {
    override fun accept(t: Unit) {
        function(t)
    }

}
