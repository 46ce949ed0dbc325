package app.launch

/** A page that reloads when the member's auth cookie changes; see [AuthCookieListener]. */
interface StringRes2 {
    fun refresh()
}
