/*
 * Filters log messages by severity and forwards them to the logging library's logger. It holds one
 * mutable threshold, which debugMode switches between Verbose and Error.
 */
package com.quasatra.app.morpheus.logger

import logging.logger

object DCLogger {
    private var _logLevelThreshold = LogLevel.Verbose
    private var _debugMode = false
    const val KERNEL_TAG = "[KERNEL]"
    const val UI_CORE_TAG = "[UICORE]"

    fun debugMode(value: Boolean) {
        _debugMode = value
        if (value) {
            this.setLogLevelThreshold(LogLevel.Verbose)
        } else {
            this.setLogLevelThreshold(LogLevel.Error)
        }
    }

    fun log(logLevel: LogLevel, msgLambda: () -> String) {
        // A message is logged only when its level value is at least the threshold. For example,
        // with the threshold at Error (4), a Warn (3) call is dropped and its lambda is never
        // evaluated.
        if(this._logLevelThreshold.value <= logLevel.value) {
            val rData = msgLambda()
            when(logLevel) {
                LogLevel.Verbose -> logger.v { rData }
                LogLevel.Debug -> logger.d { rData }
                LogLevel.Info -> logger.i { rData }
                LogLevel.Warn -> logger.w { rData }
                LogLevel.Error -> logger.e { rData }
                LogLevel.Off -> {}
            }

        }
    }

    fun setLogLevelThreshold(logLevelThreshold : LogLevel) {
        _logLevelThreshold = logLevelThreshold
    }
}
