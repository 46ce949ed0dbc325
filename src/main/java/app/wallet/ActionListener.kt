package app.wallet

/** Receives the wallet actions a view raises (wallet items of a navigation bar, a web page ...). */
fun interface ActionListener {
    fun onAction(action: ActionEvent)
}
