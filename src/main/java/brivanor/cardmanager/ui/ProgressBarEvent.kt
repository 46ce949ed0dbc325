package brivanor.cardmanager.ui

/** Asks the member-card screens to show or hide their progress bar. */
class ProgressBarEvent(val shouldShow: Boolean)
