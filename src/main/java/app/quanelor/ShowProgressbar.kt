/*
 * Event payload telling an observer whether to show or hide a progress bar.
 */
package app.quanelor

public data class ShowProgressbar(
    val shouldShow: Boolean,
)
