/*
 * Subscription filter with target event names, defaulting to "*", and an optional source.
 */
package com.quasatra.app.morpheus.core.eventbus

data class SubscribeOption(
    val targetEvents: List<String> = listOf("*"),
    val from: String? = null
) {
    companion object {
        fun createDefault(from: String?): SubscribeOption {
            return SubscribeOption(from = from)
        }
    }
}
