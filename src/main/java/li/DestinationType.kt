package li

/** Whether a route destination is opened as an activity or hosted as a fragment. */
enum class DestinationType { ACTIVITY, FRAGMENT }
