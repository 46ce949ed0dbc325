/*
 * Builds the log text for an input value change, embedding the payload's string form.
 */
package com.quasatra.app.androiduicore.presentation.element.utils

/**
 * Input value change logs
 */
internal class DCInputChangeMessage(private val payload: Any?): () -> String {
    override fun invoke(): String {
        // A null payload appears as "null".
        return "[UICORE] DCInput onValueChange and payload = $payload"
    }
}
