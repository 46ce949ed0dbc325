package com.quasatra.app.morpheus

import org.mozilla.javascript.Context
import org.mozilla.javascript.Function
import org.mozilla.javascript.Scriptable

/** A script fetched from the static host, run once in its own scope, whose functions are then called by name. */
internal class JsScript(script: String, name: String) {
    private val scope: Scriptable = use { context -> context.initStandardObjects().also { context.evaluateString(it, script, name, 1, null) } }

    /** Calls the function that [expression] evaluates to with [args], giving its result as a string (null for null or undefined). */
    @Synchronized
    fun call(expression: String, vararg args: Any?): String? = use { context ->
        val function = context.evaluateString(scope, expression, "call", 1, null) as Function
        val result = function.call(context, scope, scope, args)
        if (result == null || result is org.mozilla.javascript.Undefined) null else Context.toString(result)
    }

    private fun <T> use(block: (Context) -> T): T {
        val context = Context.enter()
        try {
            // Interpreted mode: Android cannot load the classes Rhino would compile.
            context.optimizationLevel = -1
            return block(context)
        } finally {
            Context.exit()
        }
    }
}
