package com.torlanix.nineyiwebview.core.receiver

import jsexecutor.JsExecutor
import webview.WebViewWrapper
import webview.js.JsMethod

/**
 * Handles one JS bridge event: the page's message is parsed, then passed to onEvent; a non-null
 * result goes back to the page.
 */
interface JsReceiver {
    val eventName: String?
    val method: JsMethod?

    fun onEvent(scope: WebViewWrapper, event: Any?, callBackName: String?): String?

    fun prepare(executor: JsExecutor)

    fun parse(json: String): Any?
}
