package dispatcher

/** What to run once a list update has been dispatched to its adapter (e.g. scroll to a row); none by default. */
class ResultCallbackHolder(var callback: (() -> Unit)? = null)
