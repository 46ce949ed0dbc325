/*
 * Exposes running the activity's controller actions as a plain function.
 */
package app.launch

import com.torlanix.MainActivity

class ActionControllerInvoker2(private val activity: MainActivity) : () -> Unit {
    override fun invoke() = activity.actionController.runActions()
}
