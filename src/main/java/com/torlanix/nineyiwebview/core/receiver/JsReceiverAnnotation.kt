package com.torlanix.nineyiwebview.core.receiver

import webview.js.JsMethod

/**
 * Marks a payload class with the JS bridge method and event name whose messages it carries.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class JsReceiverAnnotation(val eventName: String, val method: JsMethod)
