package app.launch

/** The main screen was brought to the front again (e.g. back from checkout): the order status panel reloads. */
object LaunchEvent
