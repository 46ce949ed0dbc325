/*
 * Single shared holder for the current session state; clear resets it to null.
 */
package app.session

object SessionHolder {
    var sessionState: SessionState? = null

    fun clear() {
        sessionState = null
    }
}
