package countdown

/** Told every second while registered with a [CountdownManager]. */
interface CountdownListener {
    fun onCountdownTick(currentTimeMillis: Long)
}
