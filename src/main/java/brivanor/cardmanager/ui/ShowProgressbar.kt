/*
 * Event value with one flag for showing or hiding the progress bar.
 */
package brivanor.cardmanager.ui

internal data class ShowProgressbar(val shouldShow: Boolean)
