package brivanor

/** Where the member's new photo comes from, or that it is to be removed. */
enum class MediaSource { Camera, Gallery, Delete }
