/*
 * RxJava Consumer that hands each Boolean to a RefereeToggleSuccessHandler.
 */
package sidebar

import io.reactivex.functions.Consumer

class Function1Consumer(private val function: RefereeToggleSuccessHandler) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        function(t)
    }

}
