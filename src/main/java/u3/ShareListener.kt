package u3

/** Called when the user taps a screen's share button. */
fun interface ShareListener {
    fun onShare()
}
