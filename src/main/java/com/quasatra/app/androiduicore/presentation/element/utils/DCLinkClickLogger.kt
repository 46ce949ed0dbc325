/*
 * Sends each link click to DCLogger at verbose level.
 */
package com.quasatra.app.androiduicore.presentation.element.utils

import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel

internal object DCLinkClickLogger: (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        // The message object builds its text only when DCLogger invokes it.
        DCLogger.log(LogLevel.Verbose, DCLinkClickMessage(payload))
    }
}
