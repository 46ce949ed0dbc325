package tracking

/** Where a logged order code came from. */
enum class TrackingEvent(val value: String) {
    TelriNexCodeCookie("TelriNexCodeCookie"),
    JsInterfaceStart("JsInterfaceStart"),
    JsInterface("JsInterface")
}
