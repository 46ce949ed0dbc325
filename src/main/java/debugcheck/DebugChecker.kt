package debugcheck

/** Whether debug tools are switched on in a release build (set from the debug menu). */
object DebugChecker {
    @JvmStatic
    var enabled: Boolean = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
