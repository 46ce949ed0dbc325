package helper

/** A fragment told when the screen hosting it finishes. */
interface FinishAwareFragment {
    fun onHostFinish()
}
