package app.login2

import java.io.Serializable

/** Route option of the login screens: the screen opened shows its notices with an OK button. */
object AlertOkAction : Serializable {
    private fun readResolve(): Any = AlertOkAction
}
