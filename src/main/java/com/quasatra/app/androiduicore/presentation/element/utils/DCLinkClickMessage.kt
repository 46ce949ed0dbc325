/*
 * Builds the log text for a link click, embedding the payload's string form.
 */
package com.quasatra.app.androiduicore.presentation.element.utils

/**
 * Link click logs
 */
internal class DCLinkClickMessage(private val payload: Any?): () -> String {
    override fun invoke(): String {
        // A null payload appears as "null".
        return "[UICORE] DCLink click and payload = $payload"
    }
}
