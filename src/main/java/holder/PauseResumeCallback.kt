package holder

/** A row that holds playing content, paused and resumed with its page. */
interface PauseResumeCallback {
    fun onPause()

    fun onResume()
}
