/*
 * Wraps an inner ScaffoldItemStateMachine and republishes each of its states, with a log line, on
 * this machine's own shared flow. The constructor is private, so instances come only from create,
 * which passes construction through DCMachine.create. The outer flow starts with Initializing, and
 * after that it carries whatever the inner machine emits. It also maps each state to a short name
 * for logging.
 */
package com.quasatra.app.morpheus.machine.infra.scaffoldItem

import com.quasatra.app.morpheus.appScope
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.machine.DCMachine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch

class ScaffoldItemMachine private constructor(
    override val context: ScaffoldItemContext,
    scope: CoroutineScope,
) : DCMachine<ScaffoldItemState>(scope) {
    override val initializingState: ScaffoldItemState
        get() = ScaffoldItemState.Initializing

    /**
     * Replay and buffer sizes of Int.MAX_VALUE keep the whole state history, so a collector that
     * subscribes late still sees every earlier state.
     */
    override val machineState: MutableSharedFlow<ScaffoldItemState> =
        MutableSharedFlow<ScaffoldItemState>(
            replay = Int.MAX_VALUE,
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        ).apply {
            // 初始放入 Initializing 状态
            scope.launch { emit(ScaffoldItemState.Initializing) }
        }

    /**
     * The inner machine starts from the same Initializing state that this machine exposes.
     */
    private val scaffoldItemStateMachine: ScaffoldItemStateMachine = ScaffoldItemStateMachine(context, scope, initializingState)

    companion object {
        // The scope defaults to appScope, so the forwarding coroutine lives as long as that scope
        // unless the caller passes another.
        suspend fun create(context: ScaffoldItemContext, scope: CoroutineScope = appScope): ScaffoldItemMachine {
            return DCMachine.create { ScaffoldItemMachine(context, scope) }
        }
    }

    init {
        // 在构造函数中，启动一个协程，持续转发状态改变
        scope.launch {
            // The unbounded buffer stops a slow emit into machineState from making the inner flow
            // wait.
            scaffoldItemStateMachine.state.buffer(Int.MAX_VALUE)
                .collect { sublistState ->
                    DCLogger.log(LogLevel.Info) {
                        "[KERNEL] ScaffoldItemStateMachine (${this@ScaffoldItemMachine.context.id}) emit state: $sublistState"
                    }
                    machineState.emit(sublistState)
                }
        }
    }

    /**
     * Logs the full state at Debug level and returns only the state's kind, which drops any data
     * it carries.
     */
    override fun transStateToLog(state: ScaffoldItemState): String {
        DCLogger.log(LogLevel.Debug) { "[KERNEL] ScaffoldItemStateMachine (${context.id}) state detail: $state" }
        return when (state) {
            ScaffoldItemState.Initializing -> "Initializing"
            is ScaffoldItemState.Checking -> "Checking"
            is ScaffoldItemState.Ready -> "Ready"
            is ScaffoldItemState.Visible -> "Visible"
            is ScaffoldItemState.Hidden -> "Hidden"
        }
    }
}
