/*
 * Passes any throwable to the crash logger's recordException2.
 */
package com.torlanix.module.shoppingcart.v2

import app.util.CrashLogger

object LogErrorAction : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        CrashLogger.getInstance().recordException2(error)
    }
}
