/*
 * Function object that calls handle on each ActionEvent it receives; callers share the companion
 * instance.
 */
package app.navigation.ui

import events.ActionEvent

// Runs the received event.
class ActionInvoker : (ActionEvent) -> Unit {
    override fun invoke(event: ActionEvent) {
        event.handle()
    }

    companion object {
        val instance = ActionInvoker()
    }
}
