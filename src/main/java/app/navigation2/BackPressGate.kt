/*
 * Single-method boolean check, so a lambda can stand in for it.
 */
package app.navigation2

fun interface BackPressGate {
    fun isGateOpen(): Boolean
}
