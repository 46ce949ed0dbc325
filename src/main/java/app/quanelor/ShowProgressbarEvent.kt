package app.quanelor

/** Asks the card manager to show ([shouldShow]) or hide its progress bar. */
class ShowProgressbarEvent(val shouldShow: Boolean)
