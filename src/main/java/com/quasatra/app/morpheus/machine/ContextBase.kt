/*
 * Abstract serializable base for machine contexts, requiring an id, parent, timestamp, error text
 * and an internal AppGlobal.
 */
package com.quasatra.app.morpheus.machine

import com.quasatra.app.morpheus.core.AppGlobal
import kotlinx.serialization.Serializable

@Serializable
abstract class ContextBase {
    abstract val id: String
    abstract val parent: String
    abstract val timestamp: String
    abstract val error: String

    internal abstract val appGlobal: AppGlobal
}
