/*
 * RxJava Action that calls listener.onCompleted() each time it runs.
 */
package sidebar

import io.reactivex.functions.Action

class ApisListenerAction(private val listener: SidebarRepo.SidebarApisListener) : Action {
    override fun run() {
        listener.onCompleted()
    }

}
