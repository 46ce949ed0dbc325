package com.quasatra.app.morpheus.machine

import com.quasatra.app.morpheus.model.DCEvent
import com.quasatra.app.morpheus.model.EventPayload

/**
 * 定义 DCStateMachine 接口，用于处理状态机事件和事件负载。
 *
 * 第一个方法 [dispatchEvent] 接受一个类型参数 E，他扩展自 [DCEvent]
 * 第二个方法 [dispatchEvent] 接受一个类型为 [EventPayload] 的参数。
 */
interface DCStateMachine<in E : DCEvent> {
    /**
     * Typed events are contravariant, so a machine accepting a DCEvent supertype also accepts its
     * subtypes.
     */
    suspend fun dispatchEvent(event: E)

    suspend fun dispatchEvent(event: EventPayload)
}
