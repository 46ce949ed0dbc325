package r4

/** Shows a dialog that its owner has made. */
fun interface ShowDialogCallback {
    fun showDialog()
}
