package app.callback

/** Told when an action on a list item (e.g. adding it to favourites) succeeded. */
interface ItemCallback {
    fun onSuccess()
}
