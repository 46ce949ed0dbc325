/*
 * Immutable row for one progress step: messages, optional time, status and latest-step flag.
 */
package app.telrinex.ui

import com.torlanix.data.model.gson.TorlanixDate

data class ProgressWrapper(
    val mainMessage: String,
    val subMessage: String,
    val time: TorlanixDate?,
    val status: String,
    val isLatestStatus: Boolean
)
