/*
 * Base for state machines that publish their states on a shared flow. The create function builds a
 * machine from a factory and suspends until initialize sees a state other than initializingState.
 */
package com.quasatra.app.morpheus.machine

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 状态机基类，当前状态通过 [machineState] 发布。
 */
abstract class DCMachine<S>(val scope: CoroutineScope) {
    /**
     * The flow is created with no replay, so a state emitted before initialize starts collecting
     * is not seen by it.
     */
    open val machineState: MutableSharedFlow<S> = MutableSharedFlow()
    abstract val initializingState: S
    open val context: ContextBase? = null

    companion object {
        /**
         * 创建状态机，并挂起直到其离开初始化状态。
         */
        suspend fun <S, M : DCMachine<S>> create(factory: () -> M): M {
            return suspendCancellableCoroutine<M> { continuation ->
                val machine = factory()
                machine.initialize {
                    if (it) continuation.resume(machine)
                }
            }
        }
    }

    open fun onDestroy() {}

    open fun onReenter() {}

    open fun transStateToLog(state: S): String = state.toString()

    fun initialize(initialized: (isInitialized: Boolean) -> Unit) {
        scope.launch {
            // The first { it } call only returns once a non-initializing state arrives, so the
            // callback receives true. If no such state is ever emitted, create stays suspended
            // until it is cancelled.
            val isInitialized = machineState.map { it != initializingState }.distinctUntilChanged().first { it }
            initialized(isInitialized)
        }
    }
}
