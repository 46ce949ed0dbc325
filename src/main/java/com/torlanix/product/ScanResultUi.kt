/*
 * Renders the standard scan result screen in a Scaffold and doubles as a Picasso callback that
 * ignores both load success and failure.
 */
package com.torlanix.product

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.torlanix.data.model.scan.standard.ScanResultData
import app.scan.ui.StandardScanResultContent
import app.scan.ui.ScanResultTopBar
import com.squareup.picasso.Callback
import kotlin.coroutines.Continuation

object ScanResultUi : Callback {
    @JvmStatic
    @Composable
    fun StandardScanResultLayout(data: ScanResultData) {
        // StandardScanResultContent(data) returns a function, which is then called with the
        // scaffold's inner padding.
        Scaffold(
            topBar = { ScanResultTopBar() },
            content = { padding -> StandardScanResultContent(data)(padding) }
        )
    }

    override fun onSuccess() {
        // Do nothing
    }

    override fun onError() {
        // Do nothing
    }

    @JvmStatic
    fun checkFrame(frame: Continuation<*>) {

    }
}
