package model

/** Analytics event sent when a side-menu entry is clicked. */
data class TrackingInfo(
    val category: String?,
    val action: String?,
    val label: String?,
    val extra: String? = null,
)
