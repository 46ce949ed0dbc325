package app.fblogin

/** Hears how a Facebook sign-in ended: [onStart] once the SDK answers with a token, then [onSuccess]; or [onCancel], [onError]. */
interface FbLoginListener {
    fun onStart()

    fun onSuccess()

    fun onCancel()

    fun onError()
}
