package uistate

/** An event of the member zone that makes it check whether to open the VIP card before it loads. */
sealed class ZoneEvent
