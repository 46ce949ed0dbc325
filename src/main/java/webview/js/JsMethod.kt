package webview.js

/**
 * The bridge method a page calls on the "android" object; each groups a set of events.
 */
enum class JsMethod {
    AppInfo,
    Payment,
    Navigation,
    Page,
}
