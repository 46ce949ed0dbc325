/*
 * Zero-argument function that runs the main activity's action controller each time it is invoked.
 */
package app.launch

import com.torlanix.MainActivity

class ActionControllerInvoker(private val activity: MainActivity) : Function0<Unit> {

    override fun invoke() {
        activity.actionController.runAction()
    }
}
