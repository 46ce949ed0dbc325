/*
 * Declares callbacks for handling an ActionController.ActionType and for reload, retry and cancel
 * requests.
 */
package com.torlanix

interface ActionHandler {
    fun handleAction(actionType: ActionController.ActionType)
    fun onReload()
    fun onRetry()
    fun onCancel()
}
